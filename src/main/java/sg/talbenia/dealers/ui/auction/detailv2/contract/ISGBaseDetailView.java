package sg.talbenia.dealers.ui.auction.detailv2.contract;

import java.util.List;

import sg.talbenia.base.base.BaseView;

/**
 * View contract shared by the v2 auction detail screens, added on top of BaseView. Being Java, it
 * lets each screen choose the nullability and mutability of the parameters it overrides.
 */
public interface ISGBaseDetailView extends BaseView {

  void updateAuctionListItem(String auctionId);

  void submitBid(String bidAmount);

  void submitPurchaseNowBid();

  void finishDetail();

  void updateFollowCountAndUserObject(Integer followCount, List<Integer> followAuctionList, boolean isFollow);
}
