/*
 * Binds one Blog to a list row for a FastAdapter list. getViewHolder looks up the image and two
 * text views once, and bindView fills them on each bind: the title as is, the published date
 * reparsed from one DateUtil format into another, and the thumbnail loaded through ImageService
 * with square picture options.
 */
package sg.talbenia.dealers.models.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.items.AbstractItem

import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.Blog
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.utils.DateUtil

/**
 * <pre>
 * blog list item.
 *
</pre> *
 */
class BlogItem(var blog: Blog) : AbstractItem<BlogItem.IconItemViewHolder>() {

    override val type: Int
        get() = 0

    override val layoutRes: Int
        get() = R.layout.item_top_read

    override fun getViewHolder(v: View): IconItemViewHolder {
        return IconItemViewHolder(v)
    }

    override fun bindView(holder: IconItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // The title is force-unwrapped, so a Blog whose title is null throws here while binding.
        holder.title?.text = blog.title!!
        // Any exception from parsing or formatting is swallowed, and the time view keeps its
        // earlier text, which on a recycled row may be another blog's date.
        try {
            holder.time?.text =
                DateUtil.simpleDateFormat?.format(DateUtil.selfServeRawDateFormat?.parse(blog.publishedDate))
        } catch (e: Exception) {
            //nothing
        }
        ImageService.loadImage(
            holder.itemView.context,
            blog.thumbnailUrl,
            ImageService.getSquarePictureOptions(),
            holder.icon
        )
    }

    class IconItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon: ImageView? = view.findViewById<View>(R.id.top_read_img) as ImageView?
        var title: TextView? = view.findViewById<View>(R.id.title) as TextView?
        var time: TextView? = view.findViewById<View>(R.id.time) as TextView?
    }
}
