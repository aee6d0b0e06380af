package sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment;

import sg.talbenia.dealers.base.BaseFragmentWithToolbar;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment.view.CarSelectView;

/**
 * First picker page: the makes of the country set before the view is bound.
 */
public class MakePickerFragment extends BaseFragmentWithToolbar {

    CarSelectView carSelectView;
    private String countryCode;

    public MakePickerFragment() {}

    public void setCountryCodeValue(String countryCode) {
        this.countryCode = countryCode;
    }

    void init() {
        carSelectView.refreshCarMake(countryCode);
    }
}
