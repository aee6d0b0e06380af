/*
 * Shows a grid or list of files as images with optional captions. Tapping any image opens the
 * seller photo viewer over all the files, starting at the one that was tapped. Binding loads each
 * file's url through ImageService and shows display_name only when it has text.
 */
package sg.talbenia.seller.ui.sell.adapter.lead_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import sg.talbenia.base.entity.FormPoto
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.components.glide.ImageService
import sg.talbenia.lib_network.lead.entity.Files
import sg.talbenia.seller.databinding.ItemSellCarDetailImageBinding

class LeadDetailImageItemAdapter(
    var context: Context,
    var data: List<Files>
) :
    RecyclerView.Adapter<LeadDetailImageItemAdapter.SellCarDetailImageViewHold>() {

    /**
     * This buffer is shared by every row and rebuilt from data on each tap, so it always matches
     * the current list.
     */
    private var photoList: MutableList<FormPoto> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellCarDetailImageViewHold {
        val mItemView = ItemSellCarDetailImageBinding.inflate(LayoutInflater.from(context), parent, false)
        return SellCarDetailImageViewHold(mItemView)
    }

    override fun onBindViewHolder(holder: SellCarDetailImageViewHold, position: Int) {
        holder.mItemView?.let { itemView ->
            itemView.nameKey?.let {
                // For example, a null or "" display_name hides the caption entirely. "Front" shows
                // it with that text.
                if (data[position].display_name.isNullOrEmpty()) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                    it.text = data[position].display_name
                }
            }
        }

        ImageService.loadImage(context, data[position].url,  ImageService.getAnnouncementOptions(), holder.mItemView?.image,  ImageService.getBannerThumbnail(context))

        // If there are three files and the second is tapped, the viewer gets all three urls with
        // start index 1.
        holder.mItemView?.image?.setOnClickListener {
            photoList.clear()

            data.forEach {
                photoList.add(FormPoto(it.url))
            }
            // The cast succeeds because mutableListOf creates an ArrayList on the JVM.
            SellerRouterPath.launchSellerPhoto(photoList as ArrayList<FormPoto>, position, false)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class SellCarDetailImageViewHold(itemView: ItemSellCarDetailImageBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var mItemView: ItemSellCarDetailImageBinding? = itemView
    }
}
