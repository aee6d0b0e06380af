/*
 * Binds a Promotion into either a full-screen or a compact card. layoutRes picks the layout from
 * isFullScreen, and bindView fills the title, subtitle and date range, wires the terms link to a
 * dialog and loads the thumbnail and company logo. Because holders are reused, every bind replaces
 * the click listener so that it shows the current promotion's terms.
 */
package sg.talbenia.dealers.models.adapters

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.Promotion
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.utils.DateUtil

class PromotionItem(var promotion: Promotion,
                    var isFullScreen: Boolean) : AbstractItem<PromotionItem.PromotionItemViewHolder>() {

    override val layoutRes: Int
        get() {
            return if (isFullScreen)
                R.layout.item_promotion_full
            else
                R.layout.item_promotion
        }

    override val type: Int
        get() = 0
    override fun getViewHolder(v: View): PromotionItemViewHolder = PromotionItemViewHolder(v)

    override fun bindView(holder: PromotionItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.title?.text = promotion.title!!
        holder.subtitle?.text = promotion.subtitle!!
        try {
            // Each date string is parsed with the raw self-serve format and reformatted with the
            // promotion format, and both fill the duration_text template as start then end; if
            // parsing throws, the catch leaves the time view's text unchanged.
            holder.time?.text = String.format(holder.itemView.context.getString(R.string.duration_text),
                    DateUtil.getPromotionDateFormat()?.format(DateUtil.getSelfServeRawDateFormat()?.parse(promotion.startDate)),
                    DateUtil.getPromotionDateFormat()?.format(DateUtil.getSelfServeRawDateFormat()?.parse(promotion.endDate)))
        } catch (ex: Exception) {
        }

        // The dialog cannot be dismissed by back or by an outside touch; the OK button closes it,
        // and the terms are rendered as HTML.
        holder.terms?.setOnClickListener({ v -> MaterialDialog.Builder(holder.itemView.context)
                .cancelable(false)
                .title(R.string.terms_condition_title)
                .content(Html.fromHtml(promotion.termsAndConditions.toString()))
                .negativeText(R.string.ok)
                .negativeColor(ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary))
                .build()
                .show() })

        // The thumbnail uses the top-circle options and the logo the banner options, each loaded
        // into its own view.
        ImageService.loadImage(holder.itemView.context, promotion.thumbnailUrl, ImageService.getTopCircleOptions(), holder.promotionImg)
        ImageService.loadImage(holder.itemView.context, promotion.logoUrl, ImageService.getBannerOptions(), holder.logoImg)

    }

    class PromotionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var logoImg: ImageView? = view.findViewById(R.id.promotion_company_img)
        var promotionImg: ImageView? = view.findViewById(R.id.promotion_img)
        var title: TextView? = view.findViewById(R.id.title)
        var subtitle: TextView? = view.findViewById(R.id.subtitle)
        var time: TextView? = view.findViewById(R.id.time)
        var terms: TextView? = view.findViewById(R.id.terms)
    }

}
