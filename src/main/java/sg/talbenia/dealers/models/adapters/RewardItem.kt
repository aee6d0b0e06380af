/*
 * Binds a Reward into a full-screen or compact row chosen by isFullScreen, showing its title, its
 * points and its thumbnail.
 */
package sg.talbenia.dealers.models.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.Reward
import sg.talbenia.dealers.services.ImageService

class RewardItem(var reward: Reward,
                 var isFullScreen : Boolean) : AbstractItem<RewardItem.RewardItemViewHolder>() {

    override val layoutRes: Int
        get() {
            return if (isFullScreen)
                R.layout.rewards_full_item
            else
                R.layout.rewards_item
        }

    override val type: Int
        get() = 0

    override fun getViewHolder(v: View): RewardItemViewHolder = RewardItemViewHolder(v)

    override fun bindView(holder: RewardItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)

        holder.title?.text = reward.title!!
        val point = holder.point
        // point is copied to a local val so the null check smart-casts it; a layout without the
        // point view skips the points text.
        if (point != null) {
            // %,d adds the default locale's digit grouping, so 12500 becomes 12,500 in an English
            // locale before it fills point_user_list.
            val points = String.format("%,d", reward.points)
            point.text = point.resources.getString(R.string.point_user_list, points)
        }
        // Uses the same top-circle image options as the promotion thumbnail.
        ImageService.loadImage(holder.itemView.context, reward.thumbnailUrl, ImageService.getTopCircleOptions(), holder.icon)

    }

    class RewardItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon: ImageView? = view.findViewById(R.id.top_read_img)
        var title: TextView? = view.findViewById(R.id.title)
        var point: TextView? = view.findViewById(R.id.point)
    }

}
