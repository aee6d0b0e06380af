/*
 * Runs a three-step car picker that shows make, model and submodel pages in a pager the user
 * cannot swipe. Each page posts a CarDataEvent on the default EventBus, tagged "make", "model" or
 * "submodel". The activity stores that choice, asks the next fragment to load its options for the
 * chosen value and the country code, and moves the pager on. After the submodel is picked it joins
 * the three choices into one MakeModelSubmodelData, posts it as a MakeModelSubmodelDataEvent and
 * closes. The back key walks the pages in reverse, and init must run only after the toolbar, title
 * and viewPager views are assigned.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.car_picker;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.base.BaseActivity;
import sg.talbenia.dealers.custom.NonSwipeableViewPager;
import sg.talbenia.dealers.models.objects.CarData;
import sg.talbenia.dealers.models.objects.MakeModelSubmodelData;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.event.CarDataEvent;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.event.MakeModelSubmodelDataEvent;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment.MakePickerFragment;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment.MakePickerFragment_;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment.ModelPickerFragment;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment.ModelPickerFragment_;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment.SubModelPickerFragment;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment.SubModelPickerFragment_;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment.adapter.FragmentsAdapter;

public class CarPickerActivity extends BaseActivity {
    /**
     * List order is the page order: index 0 is make, 1 is model and 2 is submodel. carDataCallBack
     * casts by index, so initFragments must add the fragments in this order.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    NonSwipeableViewPager viewPager;
    /**
     * Choices made so far. Back navigation clears them, and the next pick on that page overwrites
     * them.
     */
    CarData makeCarData, modelCarData, submodelCarData;
    /**
     * Sent to each picker so it loads options for that country. It is filled from the intent extra
     * before init runs.
     */
    String countryCode;
    FragmentsAdapter fragmentsAdapter;

    /**
     * Delivered on the main thread, so it can drive the pager and the fragments directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void carDataCallBack(CarDataEvent event) {
        // A tag other than the three known ones changes nothing but the title.
        switch (event.tag) {
            case "make":
                makeCarData = event.carData;
                ModelPickerFragment modelFragment = (ModelPickerFragment) fragments.get(1);
                // The chosen make's value is the key the model page loads by. The country code
                // travels with it on every step.
                modelFragment.loadCarModel(countryCode, makeCarData.value);
                viewPager.setCurrentItem(1);
                break;

            case "model":
                modelCarData = event.carData;
                SubModelPickerFragment subModelPickerFragment = (SubModelPickerFragment) fragments.get(2);
                subModelPickerFragment.loadCarSubModel(countryCode, modelCarData.value);
                viewPager.setCurrentItem(2);
                break;

            case "submodel":
                submodelCarData = event.carData;

                // Built from the make and model stored by earlier events together with the
                // submodel from this event.
                MakeModelSubmodelData makeModelSubmodelData = new MakeModelSubmodelData(makeCarData, modelCarData, submodelCarData);
                // MakeModelSubmodelFieldView subscribes to this event on the same bus. The post
                // comes before finish(), so delivery does not depend on this activity still being
                // shown.
                EventBus.getDefault().post(new MakeModelSubmodelDataEvent(makeModelSubmodelData));
                finish();
                break;
        }

        // Runs for every tag, including after finish() in the submodel case, and uses whichever
        // page is current at that point.
        changeTitle();
    }

    void init() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Matches the page 0 title that changeTitle sets.
        title.setText(getString(R.string.make_selection_title));
        initFragments();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Steps back one page and clears the choice stored for the page being left. The make choice is
     * never cleared here; it is replaced by the next make pick.
     */
    void back() {
        switch (viewPager.getCurrentItem()) {
            case 0:
                // On the first page, back closes the picker without posting any result.
                finish();
                break;
            case 1:
                modelCarData = null;
                viewPager.setCurrentItem(0);
                break;

            case 2:
                submodelCarData = null;
                viewPager.setCurrentItem(1);
                break;
        }

        changeTitle();
    }

    void initFragments() {
        MakePickerFragment makePickerFragment = MakePickerFragment_.builder().build();
        // Only the make page gets the country code up front. The model and submodel pages receive
        // it through loadCarModel and loadCarSubModel.
        makePickerFragment.setCountryCodeValue(countryCode);

        fragments.add(makePickerFragment);
        fragments.add(ModelPickerFragment_.builder().build());
        fragments.add(SubModelPickerFragment_.builder().build());
        // The adapter shares the same list, so pager position i shows fragments.get(i).
        fragmentsAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentsAdapter);
    }

    /**
     * Sets the page 0 title from a resource, the page 1 title from the make, and the page 2 title
     * as make and model joined by one space. For example, make "A" with model "B" gives "A B", and
     * make "A" alone gives "A". The submodel never appears in the title.
     */
    void changeTitle() {

        String newTitle = "";

        switch (viewPager.getCurrentItem()) {
            case 0:
                newTitle = getString(R.string.make_selection_title);
                break;

            case 1:
                if (makeCarData != null)
                    newTitle = makeCarData.title;
                break;

            case 2:
                StringBuilder makeModelSubmodelString = new StringBuilder();
                if (makeCarData != null)
                    makeModelSubmodelString.append(makeCarData.title);
                if (makeCarData != null && modelCarData != null)
                    makeModelSubmodelString.append(" ");
                if (modelCarData != null)
                    makeModelSubmodelString.append(modelCarData.title);
                newTitle = makeModelSubmodelString.toString();

                break;
        }

        // Skips the update when the layout supplied no title view.
        if (title != null)
            title.setText(newTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
