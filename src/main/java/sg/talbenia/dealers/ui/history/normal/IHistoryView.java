/*
 * Calls the presenter makes on its view: paging and list updates here, with loading and
 * empty-state calls inherited from BaseView.
 */
package sg.talbenia.dealers.ui.history.normal;

import java.util.List;

import sg.talbenia.base.base.BaseView;
import sg.talbenia.dealers.models.objects.Auction;

public interface IHistoryView extends BaseView {
    void loadData(List<Auction> list, int page);
    void setMaxPage(int maxPage);
    void showLoadMore(boolean isShow);
    void showNoInternetState();
    void clearAdapter();
}
