/*
 * A plain RecyclerView adapter that shows each LiveAuctionData in data as a favourite row made of
 * a bid view and an info view. onCreateViewHolder inflates the row layout, and the holder looks up
 * both views once. onBindViewHolder then uses the auction's status name to decide whether both
 * views load preview data or live data.
 */
package sg.talbenia.dealers.models.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import sg.talbenia.dealers.R
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.ui.auction.listingv2.favourites.th.FavouriteItemBidView
import sg.talbenia.dealers.ui.auction.listingv2.favourites.th.FavouriteItemInfoView

class FavouritesListV2ItemAdapter(
    var context: Context,
    var data: ArrayList<LiveAuctionData>,
    ) :
    RecyclerView.Adapter<FavouritesListV2ItemAdapter.FavourListV2ItemViewHolder>() {
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavourListV2ItemViewHolder {
        // The row is inflated against parent without being attached, so the parent's layout params
        // apply and RecyclerView adds the row itself.
        val inflatedView: View = LayoutInflater.from(context)
            .inflate(R.layout.item_favourite_list_v2, parent, false)
        return FavourListV2ItemViewHolder(inflatedView)

    }

    override fun onBindViewHolder(holder: FavourListV2ItemViewHolder, position: Int) {
      // Only "auctions-preview" uses the preview loaders. "auctions-active", any other status, and
      // a null auction or status name all reach the live loaders, so both later branches run the
      // same calls.
      if(data.get(position).auction?.statusName == "auctions-preview"){
          // The bid view and the info view receive the same item and the same position.
          holder.favouriteItemBid.loadDataPreview(data[position],position)
          holder.favouriteItemInfo.loadDataPreview(data[position],position)
        }
      else if(data.get(position).auction?.statusName == "auctions-active") {

          holder.favouriteItemBid.loadDataLive(data[position], position)
          holder.favouriteItemInfo.loadDataLive(data[position], position)
      }else{
          holder.favouriteItemBid.loadDataLive(data[position], position)
          holder.favouriteItemInfo.loadDataLive(data[position], position)
      }
    }

    override fun getItemCount(): Int {
       // data is read directly, so additions or removals appear only after the owner notifies the
       // adapter.
       return data.size
    }

    class FavourListV2ItemViewHolder(itemVieW: View) :RecyclerView.ViewHolder(itemVieW){
        var favouriteItemBid: FavouriteItemBidView = itemVieW.findViewById(R.id.favour_bid)
        var favouriteItemInfo: FavouriteItemInfoView = itemVieW.findViewById(R.id.favour_info)


    }
}
