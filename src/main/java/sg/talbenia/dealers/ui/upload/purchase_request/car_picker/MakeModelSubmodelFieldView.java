/*
 * Shows a read-only form field for a car's make, model and submodel and returns the chosen ids and
 * names. Tapping the field opens CarPickerActivity with a country code. That picker's
 * MakeModelSubmodelDataEvent comes back over the default EventBus and replaces the stored data and
 * the shown text. setupMakeModelSubmodel pre-fills the field. init must run after
 * makeModelSubmodelField is bound.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.car_picker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sg.talbenia.base.store.UserHelper;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.models.objects.CarData;
import sg.talbenia.dealers.models.objects.MakeModelSubmodelData;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.event.MakeModelSubmodelDataEvent;

public class MakeModelSubmodelFieldView extends LinearLayout {
    TextFields makeModelSubmodelField;
    /**
     * Null until a pick arrives or setupMakeModelSubmodel runs; every getter returns null in that
     * state.
     */
    MakeModelSubmodelData makeModelSubmodelData;
    /**
     * Set only by setupMakeModelSubmodel; when it is empty, the user's contact country code is
     * used instead.
     */
    String countryCode;

    public MakeModelSubmodelFieldView(Context context) {
        super(context);
    }

    public MakeModelSubmodelFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MakeModelSubmodelFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isEmpty() {
        // Empty when nothing is stored or when the stored data reports itself empty.
        return makeModelSubmodelData == null || makeModelSubmodelData.isEmpty();
    }

    /**
     * Pre-fills from three known choices. For example, titles "A", "B" and "C" show "A B C". Each
     * argument is dereferenced, so none may be null.
     */
    public void setupMakeModelSubmodel(String countryCode, CarData makeCar, CarData modelCar, CarData subModelCar) {
        this.countryCode = countryCode;

        String makeModelSubmodelString = makeCar.title + " " + modelCar.title + " " + subModelCar.title;
        makeModelSubmodelField.setText(makeModelSubmodelString);
        makeModelSubmodelData = new MakeModelSubmodelData(makeCar, modelCar, subModelCar);
    }

    void init() {
        EventBus.getDefault().register(this);
        // With focus disabled the keyboard never opens, so a tap acts only as a click that opens
        // the picker.
        makeModelSubmodelField.edit.setFocusable(false);
        makeModelSubmodelField.edit.setFocusableInTouchMode(false);
        // A null or empty countryCode falls back to the logged-in user's contact country code.
        makeModelSubmodelField.edit.setOnClickListener(view -> CarPickerActivity_.intent(getContext())
                .countryCode(TextUtils.isEmpty(countryCode) ? UserHelper.getUserContact().getCountryCode() : countryCode)
                .start());
    }

    public void setText(String text) {
        makeModelSubmodelField.setText(text);
    }

    public TextFields getMakeModelSubmodelField() {
        return makeModelSubmodelField;
    }

    /**
     * Runs on the main thread for every registered instance, so each attached field takes the same
     * result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callBackMakeModelSubmodelDataEvent(MakeModelSubmodelDataEvent event) {
        // Replaces any earlier or pre-filled data, so getters now return the new pick.
        makeModelSubmodelData = event.makeModelSubmodelData;
        makeModelSubmodelField.setText(makeModelSubmodelData.getMakeModelSubmodelString());
    }

    public String getMakeId() {
        return makeModelSubmodelData != null ? makeModelSubmodelData.getMakeId() : null;
    }

    public String getModelId() {
        return makeModelSubmodelData != null ? makeModelSubmodelData.getModelId() : null;
    }

    public String getSubmodelId() {
        return makeModelSubmodelData != null ? makeModelSubmodelData.getSubmodelId() : null;
    }

    public String getMake() {
        return makeModelSubmodelData != null ? makeModelSubmodelData.getMake() : null;
    }

    public String getModel() {
        return makeModelSubmodelData != null ? makeModelSubmodelData.getModel() : null;
    }

    public String getSubmodel() {
        return makeModelSubmodelData != null ? makeModelSubmodelData.getSubmodel() : null;
    }

    public String getCarInfo() {
        return makeModelSubmodelData != null ? makeModelSubmodelData.getMakeModelSubmodelString() : null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops event delivery once the view leaves the window, pairing with the register call in
        // init.
        EventBus.getDefault().unregister(this);
    }
}
