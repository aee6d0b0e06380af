/*
 * Hosts a CarSelectView and forwards sub-model reload requests to it. loadCarSubModel dereferences
 * carSelectView, so it is valid only while the fragment's view is bound.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment;

import sg.talbenia.dealers.base.BaseFragmentWithToolbar;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment.view.CarSelectView;

public class SubModelPickerFragment extends BaseFragmentWithToolbar {
    CarSelectView carSelectView;

    public SubModelPickerFragment() {
    }

    public void loadCarSubModel(String carMake, String carModelName) {
        carSelectView.refreshCarSubModel(carMake, carModelName);
    }
}
