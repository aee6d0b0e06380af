/*
 * Screen callbacks the presenter uses to hand over the fetched bids and report a completed award.
 */
package sg.talbenia.dealers.ui.auction.detail.bid_history;

import java.util.List;

import sg.talbenia.base.base.BaseView;
import sg.talbenia.dealers.models.objects.Bid;

public interface IBidHistoryView extends BaseView {

    void loadData(List<Bid> bids);

    void awardBidResult();
}
