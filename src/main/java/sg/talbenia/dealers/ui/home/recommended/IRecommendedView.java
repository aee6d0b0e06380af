/*
 * Callback contract that adds loadAuctions to BaseView; the presenter calls it only with a
 * non-empty auction list.
 */
package sg.talbenia.dealers.ui.home.recommended;

import java.util.List;

import sg.talbenia.base.base.BaseView;
import sg.talbenia.dealers.models.objects.Auction;

public interface IRecommendedView extends BaseView {

    void loadAuctions(List<Auction> list);
}
