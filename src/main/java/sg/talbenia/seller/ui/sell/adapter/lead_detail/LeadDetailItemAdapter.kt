/*
 * Shows a lead's detail fields as a RecyclerView list in which each Data entry becomes either a
 * label/value text row or a photo row. getItemViewType picks the row kind from Data.type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it. Text rows turn
 * the raw value into display text through option lookup, assignee name, prefix/suffix and date
 * formatting. Photo rows collect the Files whose item id matches the entry and show them in a
 * nested two-column grid. Rows alternate between two background colours by position.
 */
package sg.talbenia.seller.ui.sell.adapter.lead_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.util.Date
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.DateUtil
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.base.utils.getContentOfCountry
import sg.talbenia.lib_network.lead.entity.Data
import sg.talbenia.lib_network.lead.entity.FileImage
import sg.talbenia.lib_network.lead.entity.Files
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ItemSellCarDetailPhotoOneBinding
import sg.talbenia.seller.databinding.ItemSellCarDetailTextBinding

class LeadDetailItemAdapter(
    var context: Context, var data: List<Data>,
    val files: List<Files>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TEXT = 1
        const val PHOTO_ONE = 2
        const val PHOTO_TWO = 3
        const val STATE_PHOTOS = "file"
    }

    /**
     * Any view type other than TEXT gets the photo holder, including the default type returned for
     * "file" rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TEXT) {
            val mViewText: View =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_sell_car_detail_text, parent, false)
            SellCarDetailTextViewHold(
                ItemSellCarDetailTextBinding.bind(mViewText)
            )
        } else {
            val mViewTextOne: View =
                LayoutInflater.from(context).inflate(R.layout.item_sell_car_detail_photo_one, parent, false)
            SellCarDetailPhotoOneViewHold(
                ItemSellCarDetailPhotoOneBinding.bind(mViewTextOne)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Even positions get component_white and odd ones bg_color_detail_item, so position 3 uses
        // the detail colour.
        val background =
            if (position % 2 == 0) R.color.component_white else R.color.bg_color_detail_item
        if (holder is SellCarDetailTextViewHold) {
            holder.mItemView?.nameKey?.text = getContentOfCountry(data[position].display_name)
            val isOptions = data[position].type_config?.options
            // With options, the stored value is matched against each option's value; a match shows
            // its display_name or else its title, and no match shows "-". Without options, a
            // non-empty assigneeName wins over the raw value.
            var value: String? = if (isOptions != null && isOptions.isNotEmpty()) {
                isOptions.find { e ->
                    e.value == data[position].value
                }.run {
                    if (this == null) {
                        "-"
                    } else {
                        this.display_name ?: this.title
                    }
                }
            } else {
                if (data[position].assigneeName.isNullOrEmpty()) data[position].value else data[position].assigneeName!!
            }
            if (value.isNullOrEmpty()) {
                value = "-"
            } else {
                // Keeps the value before the suffix is added, so the numeric prefix branch can
                // build its text from the plain number and not from the already formatted string.
                val rawValue: String = value
                if (data[position].type_config?.suffix?.isNotEmpty() == true) {
                    value = if (data[position].type_config?.text_type.equals("int") || data[position].type_config?.text_type.equals("number")) {
                        "${FormatUtil.getNumberFormat(value, UserHelper.getUserContact()?.countryCode)} ${data[position].type_config?.suffix}"
                    } else {
                        "$value ${data[position].type_config?.suffix}"
                    }
                }

                if (data[position].type_config?.prefix?.isNotEmpty() == true) {
                    // For numeric types this rebuilds the whole text from rawValue as a currency
                    // price and appends the suffix again, replacing the suffix-only result from
                    // above. rawValue must parse as a BigDecimal here.
                    value = if (data[position].type_config?.text_type.equals("int") || data[position].type_config?.text_type.equals("number")) {
                        "${data[position].type_config?.prefix}${
                            FormatUtil.getTextWithCurrencyPrice(
                                UserHelper.getUserContact()?.countryCode,
                                BigDecimal(rawValue)
                            )
                        }${if (data[position].type_config?.suffix?.isNotEmpty() == true) " ${data[position].type_config?.suffix}" else ""}"
                    } else {
                        "${data[position].type_config?.prefix}$value"
                    }
                }
            }

            if (data[position].type == "date") {
                // A null stamp means the value is not read as a date stamp, and the text is shown
                // unchanged.
                val mTv = FormatUtil.getAlgoliaDateStamp(value)
                if (mTv == null) {
                    holder.mItemView?.nameValue?.text = value
                } else {
                    // The stamp is in seconds
                    holder.mItemView?.nameValue?.text = DateUtil.commonTimeFormat("dd/MM/yyyy")
                        .format(Date(mTv.toLong() * 1000))
                }
            } else {
                holder.mItemView?.nameValue?.text = value
            }
            holder.mItemView?.layoutBg?.setBackgroundResource(background)

        } else if (holder is SellCarDetailPhotoOneViewHold) {
            // The "upload_car_photos" field always gets the fixed label "Car Photos" and not the
            // localised display name.
            holder.mItemView?.nameKey?.text = if (data[position].name == "upload_car_photos")
                "Car Photos" else getContentOfCountry(
                data[position].display_name
            )
            // Only files whose custom_properties.item_id equals this entry's id belong to this
            // row.
            val imageList = ArrayList<Files>()
            files?.forEach {
                if (it.custom_properties.item_id == data[position].id) {
                    imageList.add(it)
                }
            }
            try {
                // Config entries are matched to the collected files by index. Only "front" and
                // "back" keep a localised label, and all others get an empty label. These writes
                // change the Files objects held in the adapter's files list.
                data[position].type_config?.files?.forEachIndexed { index: Int, fileImage: FileImage ->
                    imageList[index].display_name =
                        if (fileImage.name == "front" || fileImage.name == "back")
                            getContentOfCountry(fileImage.display_name)!! else ""
                    imageList[index].max = fileImage.max
                }
            } catch (_: Exception) {
            }

            if (imageList.isNotEmpty()) {
                holder.mItemView?.noImage?.visibility = View.GONE
                holder.mItemView?.detailImageValues?.visibility = View.VISIBLE
                holder.mItemView?.detailImageValues?.apply {
                    isFocusableInTouchMode = false
                    requestFocus()
                    // Each bind installs a new grid layout manager and a new image adapter holding
                    // this row's files.
                    layoutManager = GridLayoutManager(context, 2)
                    adapter = LeadDetailImageItemAdapter(context, imageList)
                }
            } else {
                holder.mItemView?.noImage?.visibility = View.VISIBLE
                holder.mItemView?.detailImageValues?.visibility = View.GONE
            }
            holder.mItemView?.layoutBg?.setBackgroundResource(background)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (data[position].type == STATE_PHOTOS) {
            // RecyclerView.Adapter's default view type is 0, so photo rows get 0 and are told
            // apart from TEXT (1) in onCreateViewHolder.
            super.getItemViewType(position)
        } else {
            TEXT
        }
    }

    class SellCarDetailTextViewHold(itemView: ItemSellCarDetailTextBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        /**
         * Set once in init from the constructor binding. The bind code reads it with safe calls.
         */
        var mItemView: ItemSellCarDetailTextBinding? = null

        init {
            mItemView = itemView
        }

    }

    class SellCarDetailPhotoOneViewHold(itemView: ItemSellCarDetailPhotoOneBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        /**
         * Same pattern as the text holder, holding the photo row's binding for onBindViewHolder.
         */
        var mItemView: ItemSellCarDetailPhotoOneBinding? = null

        init {
            mItemView = itemView
        }

    }
}
