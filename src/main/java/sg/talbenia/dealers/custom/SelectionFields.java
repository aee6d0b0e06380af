/*
 * Segmented radio-button form field made of a title, a required marker and a SegmentedGroup of
 * RadioButtons, taken from one of two layouts chosen by an XML attribute. applySetting reads the
 * styled attributes and loads optional key and title string arrays, localized by the stored user's
 * country code. It then labels and colors each button and attaches click handlers that restyle
 * every button and report the tapped index to a SelectionFieldInterface. When the button count
 * equals the sizes of both arrays, keys map button positions to values in getSelectedValue and
 * setValue; otherwise button text is used.
 */
package sg.talbenia.dealers.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import sg.talbenia.base.store.User;
import sg.talbenia.base.store.UserHelper;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.FontCache;
import sg.talbenia.dealers.utils.ResourcesUtilKt;

public class SelectionFields extends LinearLayout {

    private SegmentedGroup segmentedGroup;

    private TextView title;

    private TextView required;

    /**
     * Value for each button position, used only when requiredAdditionalMapping() holds.
     */
    private ArrayList<String> selectionKey = new ArrayList<>();

    /**
     * Label for each button position, applied under the same size condition.
     */
    private ArrayList<String> selectionTitle = new ArrayList<>();

    private SelectionFieldInterface selectionFieldInterface;

    /**
     * Inflates nothing, so title, required and segmentedGroup stay null; the other methods expect
     * one of the attribute constructors.
     */
    public SelectionFields(Context context) {
        super(context);
    }

    public SelectionFields(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySetting(context, attrs);
    }

    public SelectionFields(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applySetting(context, attrs);
    }

    private void applySetting(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SelectionFields);
        // Whether attribute index 1 is present, not its value, picks the two-option layout over
        // the external one.
        if(a.hasValue(1)){
            inflate(context, R.layout.view_selection_field_two_option, this);
        }else{
            inflate(context, R.layout.view_selection_field_external, this);
        }

        title = findViewById(R.id.title);
        required = findViewById(R.id.required);
        segmentedGroup = findViewById(R.id.segmented_group);


        // The marker is only ever shown here, never hidden, so its default visibility comes from
        // the layout.
        if (a.hasValue(0)) {
            boolean isRequired = a.getBoolean(0, false);
            if (isRequired) {
                required.setVisibility(VISIBLE);
            }
        }

        if (a.hasValue(4)) {
            String text = a.getString(4);
            title.setText(text);
        }

        // getArrayResources returns null when no user is stored, and then the list keeps its empty
        // default.
        if (a.hasValue(2)) {
            String[] arrays = getArrayResources(context, a.getResourceId(2, 0));
            if (arrays != null) {
                selectionKey = new ArrayList<>(Arrays.asList(arrays));
            }
        }
        if (a.hasValue(3)) {
            String[] arrays = getArrayResources(context, a.getResourceId(3, 0));
            if (arrays != null) {
                selectionTitle = new ArrayList<>(Arrays.asList(arrays));
            }
        }


        // Initial styling gives the checked button white text on the left gradient and every other
        // button gray text on a fixed flat color. A button's text is replaced by its title only
        // when requiredAdditionalMapping() holds.
        for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) segmentedGroup.getChildAt(i);

            if (requiredAdditionalMapping()) {
                radioButton.setText(selectionTitle.get(i));
            }

            if (radioButton.isChecked()) {
                radioButton.setTextColor(getResources().getColor(R.color.white));
                radioButton.setBackgroundResource(R.drawable.gradient_left_btn);
            } else {
                radioButton.setTextColor(getResources().getColor(R.color.gray_text));
                radioButton.setBackgroundColor(Color.parseColor("#F2F3F5"));
            }

            radioButton.setTypeface(FontCache.getTypeface(context.getString(R.string.custom_font_bold), context));
            final int position = i;


            // By the time the listener runs, the tap has already checked the button. Every button
            // is then restyled from its checked state, using the left gradient for index 0 and the
            // right gradient for the others. After that the listener, if one is set, gets the
            // captured position.
            radioButton.setOnClickListener(v -> {
                for (int x = 0; x < segmentedGroup.getChildCount(); x++) {
                    RadioButton btn = (RadioButton) segmentedGroup.getChildAt(x);
                    if (btn.isChecked()) {
                        btn.setTextColor(getResources().getColor(R.color.white));
                        if (x == 0) {
                            btn.setBackgroundResource(R.drawable.gradient_left_btn);
                        } else {
                            btn.setBackgroundResource(R.drawable.gradient_right_btn);
                        }
                    } else {
                        btn.setTextColor(getResources().getColor(R.color.gray_text));
                        btn.setBackgroundColor(Color.parseColor("#F2F3F5"));
                    }
                }
                if (selectionFieldInterface != null)
                    selectionFieldInterface.onButtonPressed(position);
            });


        }


    }

    /**
     * Uses Indonesian or Thai resources for country code ID or TH, and the context's own resources
     * for any other code. Returns null when UserHelper has no user.
     */
    private String[] getArrayResources(Context context, int resId) {
        User user = UserHelper.getUserContact();
        if (user != null) {
            String countryCode = user.getCountryCode();
            switch (countryCode) {
                case "ID":
                    return ResourcesUtilKt.getLocalizedResources(getContext(), new Locale("id", "ID")).getStringArray(resId);
                case "TH":
                    return ResourcesUtilKt.getLocalizedResources(getContext(), new Locale("th", "TH")).getStringArray(resId);
                default:
                    return context.getResources().getStringArray(resId);
            }
        }

        return null;
    }

    /**
     * True only when the button count equals both array sizes. For example, 2 buttons with 2 keys
     * and 2 titles use the mapping, but 2 buttons with 3 keys fall back to button text.
     */
    private boolean requiredAdditionalMapping() {
        return segmentedGroup.getChildCount() == selectionKey.size() && segmentedGroup.getChildCount() == selectionTitle.size();
    }

    public boolean isRequired() {
        return required.getVisibility() == VISIBLE;
    }

    public void setError(String error) {
        title.setError(error);
    }

    /**
     * Returns the key at the checked button's position under the mapping, or else that button's
     * text. Returns null when no button is checked.
     */
    public String getSelectedValue() {
        for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) segmentedGroup.getChildAt(i);
            if (radioButton != null && radioButton.isChecked()) {
                if (requiredAdditionalMapping()) {
                    return selectionKey.get(i);
                }
                return radioButton.getText().toString();
            }
        }
        return null;
    }

    public String getValue() {
        return getSelectedValue();
    }

    /**
     * Under the mapping, val is looked up among the keys and the button at that index is checked.
     * Any other button is also checked when val equals the first character of its text; for
     * example, "Y" checks a button titled "Yes". This loop only checks buttons and never unchecks
     * them.
     */
    public void setValue(String val) {

        int selectedIndex = -1;

        if (requiredAdditionalMapping()) {
            selectedIndex = selectionKey.indexOf(val);
        }

        for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) segmentedGroup.getChildAt(i);
            if (selectedIndex == i) {
                radioButton.setChecked(true);
            } else {
                String buttonTitle = radioButton.getText().toString();
                if (buttonTitle.length() > 1) {
                    buttonTitle = buttonTitle.substring(0, 1);
                }
                if (val.equals(buttonTitle)) {
                    radioButton.setChecked(true);
                }
            }
        }

    }

    /**
     * Only the buttons change state; super is not called, so the layout keeps its own enabled
     * flag.
     */
    @Override
    public void setEnabled(boolean enable) {
        for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) segmentedGroup.getChildAt(i);
            radioButton.setEnabled(enable);
        }
    }

    public interface SelectionFieldInterface {
        void onButtonPressed(int index);
    }

    public void setSelectionFieldInterface(SelectionFieldInterface selectionFieldInterface) {
        this.selectionFieldInterface = selectionFieldInterface;
    }
}
