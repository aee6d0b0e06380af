/*
 * Turns a list of lead-detail Data entries into rows, choosing a photo row or a text row from each
 * entry's type. A photo row collects the Files whose custom_properties.item_id matches the entry
 * id. It shows them in a nested two-column grid, or shows a no-image placeholder when there are
 * none. A text row resolves the value through the entry's options, then adds suffix and prefix
 * formatting using the user's country code, and shows date fields as dd/MM/yyyy. data and files
 * are read at bind time, so callers must notify the adapter after changing them.
 */
package sg.talbenia.seller.ui.sell.adapter.lead_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.DateUtil
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.base.utils.getContentOfCountry
import sg.talbenia.lib_network.lead.entity.Data
import sg.talbenia.lib_network.lead.entity.Files
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ItemSellCarDetailPhotoOneBinding
import sg.talbenia.seller.databinding.ItemSellCarDetailTextBinding

class IDLeadDetailTextAndImageAdapter(
        var context: Context,
        var data: MutableList<Data>,
        val files: MutableList<Files>?
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TEXT = 1
        const val STATE_PHOTOS = "file"
        const val PHOTO_ONE = 2
        const val PHOTO_TWO = 3
    }

    /**
     * Every view type other than TEXT gets the photo layout, including the default type that file
     * rows receive.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder
        if (viewType == TEXT) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_sell_car_detail_text, parent, false)
            val binding = ItemSellCarDetailTextBinding.bind(view)
            holder = SellCarDetailTextViewHold(binding)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_sell_car_detail_photo_one, parent, false)
            val binding = ItemSellCarDetailPhotoOneBinding.bind(view)
            holder = SellCarDetailPhotoOneViewHold(binding)
        }
        return holder

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val bg_color_detail_item = R.color.bg_color_detail_item
        if (holder is SellCarDetailPhotoOneViewHold) {
            // The entry named upload_car_photos gets a fixed label. All other entries use the
            // country-localised display name.
            holder.mItemView?.nameKey?.text = if (data[position].name == "upload_car_photos") "Car Photos" else getContentOfCountry(data[position].display_name)

            val detailImages = ArrayList<Files>()
            // The matched images keep their order from files. A null files list leaves this empty,
            // which leads to the placeholder.
            files?.forEach { fileHold ->
                if (fileHold.custom_properties.item_id == data[position].id) {
                    detailImages.add(fileHold)
                }
            }

            // Images without a matching file are skipped by the index error being swallowed
            try {
                // The i-th configured file labels the i-th matched image. Only "front" and "back"
                // get a label, the others get "", and max is copied over. With 3 config entries
                // and 2 images, the first two are updated before the third throws.
                data[position].type_config?.files?.forEachIndexed { index, checkImages ->
                    detailImages[index].display_name = if (checkImages.name == "front" || checkImages.name == "back") getContentOfCountry(checkImages.display_name)!! else ""
                    detailImages[index].max = checkImages.max
                }
            } catch (e: Exception) {

            }



            if (detailImages.size > 0) {
                holder.mItemView?.noImage?.visibility= View.GONE
                holder.mItemView?.detailImageValues?.apply {
                    visibility = View.VISIBLE
                    this.isFocusableInTouchMode = false
                    this.requestFocus()
                    // A new layout manager and a new image adapter are created on every bind of
                    // this row.
                    layoutManager = GridLayoutManager(context, 2)
                    adapter = LeadDetailImageItemAdapter(context, detailImages)

                }
            } else {
                holder.mItemView?.noImage?.visibility= View.VISIBLE
                holder.mItemView?.detailImageValues?.visibility= View.GONE
            }
            holder.mItemView?.layoutBg?.setBackgroundResource(bg_color_detail_item)
        } else if (holder is SellCarDetailTextViewHold) {
            holder.mItemView?.nameKey?.text = getContentOfCountry(data[position].display_name)

            // Without options, a null value becomes "" and later "-". With options, the first
            // option matching the value wins, preferring display_name over title and falling back
            // to "-".
            var value = "-"
            if (data[position].type_config?.options.isNullOrEmpty()) {
                value = data[position].value ?: ""
            } else {
                data[position].type_config?.let {
                    val option = it.options.firstOrNull { option -> option.value == data[position].value }
                    value = option?.display_name ?: option?.title ?: "-"

                }
            }
            // value is never null here, so this only checks for emptiness.
            if (value.isNullOrEmpty().not()) {
                val rawValue = value
                // For example, text_type "int", value "1500" and suffix "km" give the number
                // formatted for the user's country code followed by " km".
                if (data[position].type_config?.suffix.isNullOrEmpty().not()) {
                    value = when (data[position].type_config?.text_type) {
                        "int", "number" -> "${FormatUtil.getNumberFormat(value, UserHelper.getUserContact()?.countryCode)} ${data[position].type_config?.suffix}"
                        else -> {
                            "$value ${data[position].type_config?.suffix}"
                        }
                    }
                }
                // For numbers, the prefix branch rebuilds the text from rawValue with currency
                // formatting and adds the suffix again, so the suffix appears only once. rawValue
                // must be a plain decimal string, because BigDecimal's constructor throws
                // otherwise. For other types, the prefix goes in front of the already suffixed
                // text.
                if (data[position].type_config?.prefix.isNullOrEmpty().not()) {
                    value = when (data[position].type_config?.text_type) {
                        "int", "number" -> "${data[position].type_config?.prefix}${FormatUtil.getTextWithCurrencyPrice(UserHelper.getUserContact()?.countryCode, BigDecimal(rawValue))}${if (data[position].type_config?.suffix.isNullOrEmpty()) "" else " ${data[position].type_config?.suffix}"}"
                        else -> {
                            "${data[position].type_config?.prefix}$value"
                        }
                    }
                }
            } else {
                value = "-"
            }

            // The final text, including any prefix or suffix, goes to getAlgoliaDateStamp. A null
            // result shows the text as it is. Otherwise the stamp is treated as seconds and
            // multiplied by 1000 to get Date milliseconds.
            if (data[position].type == "date") {
                val timeStamp = FormatUtil.getAlgoliaDateStamp(value)
                if (timeStamp == null) {
                    holder.mItemView?.nameValue?.text = value
                } else {
                    holder.mItemView?.nameValue?.text = DateUtil.commonTimeFormat("dd/MM/yyyy").format(Date(timeStamp.toLong() * 1000))
                }
            } else {
                holder.mItemView?.nameValue?.text = value
            }

            holder.mItemView?.layoutBg?.setBackgroundResource(bg_color_detail_item)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only entries typed "file" get the photo row. For them, super returns RecyclerView's default
     * type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position].type == STATE_PHOTOS) {
            super.getItemViewType(position)
        } else {
            TEXT
        }
    }

    class SellCarDetailPhotoOneViewHold :
            RecyclerView.ViewHolder {
        /**
         * The binding is declared nullable but is always set by the constructor.
         */
        var mItemView: ItemSellCarDetailPhotoOneBinding? = null

        constructor(itemView: ItemSellCarDetailPhotoOneBinding) : super(itemView.getRoot()) {
            mItemView = itemView
        }
    }

    class SellCarDetailTextViewHold :
            RecyclerView.ViewHolder {
        var mItemView: ItemSellCarDetailTextBinding? = null

        constructor(itemView: ItemSellCarDetailTextBinding) : super(itemView.getRoot()) {
            mItemView = itemView
        }
    }
}
