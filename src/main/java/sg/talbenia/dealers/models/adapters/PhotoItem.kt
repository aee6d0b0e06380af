/*
 * Binds one photo entry, an image URL plus an optional title and description, into a FastAdapter
 * list row. The adapter inflates layoutRes, wraps the view in DefectsItemViewHolder through
 * getViewHolder, then calls bindView, which loads the image and shows or hides each text view.
 * isCenterTitle alone decides whether the price view appears.
 */
package sg.talbenia.dealers.models.adapters

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R
import sg.talbenia.dealers.services.ImageService

class PhotoItem(
        var photoUrl: String?,
        var title: String?,
        var desc: String?,
        var isCenterTitle : Boolean) : AbstractItem<PhotoItem.DefectsItemViewHolder>() {
    /**
     * Three-argument form for callers that want the price view hidden; it passes false for
     * isCenterTitle.
     */
    constructor(photoUrl: String?,
                title: String?,
                desc: String?) : this(photoUrl, title, desc, false)

    override val layoutRes: Int
        get() = R.layout.view_small_listing_item

    override val type: Int
        get() = 0
    override fun getViewHolder(v: View): DefectsItemViewHolder = DefectsItemViewHolder(v)

    override fun bindView(holder: DefectsItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // Both branches set visibility because holders are recycled, so a row last bound with true
        // must be hidden again when bound with false.
        if (isCenterTitle){
            holder.price?.gravity = Gravity.CENTER
            holder.price?.visibility = View.VISIBLE
        } else {
            holder.price?.visibility = View.GONE
        }
        ImageService.loadImage(holder.itemView.context, photoUrl, ImageService.getSquarePictureOptions(),
                holder.img)

        // isEmpty is true for both null and "", so an item built with title "" hides the title
        // view rather than showing a blank line.
        if (TextUtils.isEmpty(title)){
            holder.title?.visibility = View.GONE
        } else {
            holder.title?.visibility = View.VISIBLE
            holder.title?.text = title
        }

        if (TextUtils.isEmpty(desc)){
            holder.desc?.visibility = View.GONE
        } else {
            holder.desc?.visibility = View.VISIBLE
            holder.desc?.text = desc
        }

        // The line limits are applied on every bind, so the title wraps to at most two lines and
        // the description stays on one.
        holder.title?.setMaxLines(2)
        holder.desc?.setMaxLines(1)
    }

    class DefectsItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var img: ImageView? = view.findViewById(R.id.img)
        var price: TextView? = view.findViewById(R.id.price)
        var title: TextView? = view.findViewById(R.id.title)
        var desc: TextView? = view.findViewById(R.id.desc)
    }

}
