/*
 * Shows one row per MYItem in a RecyclerView, either as a title/value text row or as a title over
 * a two-column grid of photos. getItemViewType picks the layout from the item's type.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it from data, plus
 * the shared files list for photo rows. A file belongs to a photo row when its
 * custom_properties.file_item_name equals that row's item_name, so one files list serves every
 * photo row.
 */
package sg.talbenia.seller.ui.sell.adapter.lead_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import sg.talbenia.lib_network.lead.entity.Files
import sg.talbenia.lib_network.lead.entity.MYItem
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ItemSellCarDetailPhotoOneBinding
import sg.talbenia.seller.databinding.ItemSellCarDetailTextBinding

/**
 * data gives the rows in order; when files is null, every photo row shows its noImage placeholder.
 */
class MYLeadDetailTextAndImageAdapter(
    var context: Context,
    var data: List<MYItem>,
    val files: List<Files>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TEXT = 1
        const val PHOTO_ONE = 2
        const val PHOTO_TWO = 3
        const val STATE_PHOTOS = "file"
    }

    /**
     * Only TEXT gets the text layout; every other view type, including the default one returned
     * for photo rows, gets the photo layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TEXT) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_sell_car_detail_text, parent, false)
            val binding = ItemSellCarDetailTextBinding.bind(view)
            SellCarDetailTextViewHold(
                binding
            )
        } else {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_sell_car_detail_photo_one, parent, false)
            val binding = ItemSellCarDetailPhotoOneBinding.bind(view)
            SellCarDetailPhotoOneViewHold(
                binding
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val normalBgColor = R.color.bg_color_detail_item
        if (holder is SellCarDetailTextViewHold) {
            holder.mItemView?.apply {
                nameKey?.text = data[position].title
                // A null or empty value is shown as "-" instead of a blank cell.
                nameValue?.text = if (data[position].value.isNullOrEmpty())
                    "-" else data[position].value
            }
            holder.mItemView?.layoutBg?.setBackgroundResource(normalBgColor)
        } else if (holder is SellCarDetailPhotoOneViewHold) {
            holder.mItemView?.nameKey?.text = data[position].title
            // Scanned again on every bind: with files [a:"x", b:"y", c:"x"] and item_name "x",
            // files_list becomes [a, c], which the two-column grid shows side by side in one row.
            var files_list: MutableList<Files> = mutableListOf()
            files?.forEach { file ->
                if (file.custom_properties.file_item_name == data[position].item_name) {
                    files_list.add(file)
                }
            }
            if (files_list.size > 0) {
                holder.mItemView?.noImage?.visibility = View.GONE
                holder.mItemView?.detailImageValues?.visibility = View.VISIBLE
                holder.mItemView?.detailImageValues?.apply {
                    isFocusableInTouchMode = false
                    requestFocus()
                    layoutManager = GridLayoutManager(context, 2)
                    // A new GridLayoutManager and inner adapter are built on each bind, so a
                    // recycled holder shows only this row's files.
                    adapter =
                        LeadDetailImageItemAdapter(context, files_list)
                }
            } else {
                holder.mItemView?.noImage?.visibility = View.VISIBLE
                holder.mItemView?.detailImageValues?.visibility = View.GONE
            }
            holder.mItemView?.layoutBg?.setBackgroundResource(normalBgColor)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Photo rows return the superclass default type, 0, which is not TEXT and so selects the photo
     * layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position].type) {
            STATE_PHOTOS -> {
                super.getItemViewType(position)
            }
            else -> {
                TEXT
            }
        }
    }


    class SellCarDetailTextViewHold(itemView: ItemSellCarDetailTextBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var mItemView: ItemSellCarDetailTextBinding? = itemView
    }

    class SellCarDetailPhotoOneViewHold(itemView: ItemSellCarDetailPhotoOneBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var mItemView: ItemSellCarDetailPhotoOneBinding? = itemView

    }
}
