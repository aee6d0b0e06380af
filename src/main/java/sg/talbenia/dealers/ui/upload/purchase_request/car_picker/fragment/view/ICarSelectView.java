/*
 * Car picker view contract; showLoading, dismissLoading and showEmptyState used by the presenter
 * come from BaseView.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment.view;

import java.util.List;

import sg.talbenia.base.base.BaseView;
import sg.talbenia.dealers.models.objects.CarData;

public interface ICarSelectView extends BaseView {
    void loadData(List<CarData> data);
    void showNoInternetState();
}
