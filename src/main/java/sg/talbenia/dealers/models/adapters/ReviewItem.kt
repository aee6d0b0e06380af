package sg.talbenia.dealers.models.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R
import sg.talbenia.dealers.control.ExactRatingBar
import sg.talbenia.dealers.models.objects.Review
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.utils.DateUtil

/**
 * A review in the review list: who wrote it, when (relative to now), the rating and the text.
 */
class ReviewItem(var review: Review) : AbstractItem<ReviewItem.ViewHolder>() {
    override val type: Int
        get() = R.layout.view_profile_review
    override val layoutRes: Int
        get() = R.layout.view_profile_review

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val rating = review.reviewCount?.averageRating ?: 0f
        holder.title?.text = review.reviewerName
        holder.desc?.text = review.feedback
        holder.rateDate?.text = review.createdAt?.let { DateUtil.getTimeRelativeToNowTimeStamp(it) }
        holder.ratePoint?.text = rating.toString()
        holder.ratingBar?.setStar(rating)
        holder.seeMore?.visibility = View.GONE
        ImageService.loadImage(holder.itemView.context, review.auctionPhoto, ImageService.getSquarePictureOptions(), holder.img)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var img: ImageView? = view.findViewById(R.id.img)
        var title: TextView? = view.findViewById(R.id.title)
        var desc: TextView? = view.findViewById(R.id.desc)
        var rateDate: TextView? = view.findViewById(R.id.rate_date)
        var ratePoint: TextView? = view.findViewById(R.id.rate_point)
        var ratingBar: ExactRatingBar? = view.findViewById(R.id.review_item_count)
        var seeMore: TextView? = view.findViewById(R.id.see_more)
    }
}
