/*
 * Binds a car's detail rows, each a key and value text, into a RecyclerView, and shows a thumbnail
 * loaded through ImageService only when the entry has a url. Tapping that thumbnail opens the
 * seller photo screen on that one image. The adapter reads the mutable data list directly, so the
 * item count and each bind follow its current contents.
 */
package sg.talbenia.cva.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.talbenia.base.entity.FormPoto
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.components.glide.ImageService
import sg.talbenia.cva.databinding.CvaItemCarDetailsBinding
import sg.talbenia.lib_network.lead.entity.CvaDetailCarDetailsEntity

class CVADetailCarDetailsAdapter(
    var context: Context,
    var data: MutableList<CvaDetailCarDetailsEntity>,
) : RecyclerView.Adapter<CVADetailCarDetailsAdapter.CvaCarDetailsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CvaCarDetailsViewHolder {
        val itemView = LayoutInflater.from(context)
        val view = CvaItemCarDetailsBinding.inflate(itemView, parent, false)
        return CvaCarDetailsViewHolder(view)
    }

    override fun onBindViewHolder(holder: CvaCarDetailsViewHolder, position: Int) {
        holder.mItemView?.apply {
            data[position].let {
                textKey.text = it.cva_key
                textValue.text = it.cva_value
                // Visibility is set on both branches because a recycled row may still show the
                // image of an earlier entry. A null url only hides the view and leaves any earlier
                // click listener on it.
                if (null == it.url) {
                    ivUploadFile.visibility = View.GONE
                } else {
                    ivUploadFile.visibility = View.VISIBLE
                    ImageService.loadImage(
                        ivUploadFile.context,
                        it.url,
                        ImageService.getBannerOptions(),
                        ivUploadFile
                    )
                    // The tapped image is wrapped as a one-element FormPoto list and opened at
                    // index 0.
                    val listPhoto = ArrayList<FormPoto>()
                    listPhoto.add(FormPoto(it.url))
                    ivUploadFile.setOnClickListener {
                        SellerRouterPath.launchSellerPhoto(listPhoto, 0, false)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class CvaCarDetailsViewHolder(itemView: CvaItemCarDetailsBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var mItemView: CvaItemCarDetailsBinding? = itemView
    }
}
