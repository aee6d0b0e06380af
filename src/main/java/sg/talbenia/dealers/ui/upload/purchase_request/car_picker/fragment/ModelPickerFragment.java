/*
 * Hosts a CarSelectView and forwards model reload requests to it. carSelectView is null until the
 * view is bound, so call loadCarModel only while the view exists.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment;

import sg.talbenia.dealers.base.BaseFragmentWithToolbar;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment.view.CarSelectView;

public class ModelPickerFragment extends BaseFragmentWithToolbar {

    CarSelectView carSelectView;

    public ModelPickerFragment() {}

    public void loadCarModel(String carMake, String carModelName) {
        carSelectView.refreshCarModel(carMake, carModelName);
    }
}
