/*
 * Labelled spinner built from XML attributes. It inflates its layout, sets the title, required
 * mark and enabled state, and reads two parallel string arrays, keys and titles; only titles are
 * bound to the spinner through an ArrayAdapter. Keys stay index-aligned with titles, so a selected
 * position maps back to a key and setSelection(String) maps a key to a position. setKeyAndTitles
 * swaps both lists at runtime, and setError shows or clears a message under the field.
 */
package sg.talbenia.dealers.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import sg.talbenia.base.store.User;
import sg.talbenia.base.store.UserHelper;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.utils.ResourcesUtilKt;

public class CustomSpinnerFields extends LinearLayout {
    ArrayAdapter<String> idAdapter;
    Context mContext;
    LinearLayout layoutSpinner;
    ArrayList<String> keys = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    TextView required;
    TextView title;
    Spinner spinner;
    View viewSpinner;
    TextView errorTv;

    /**
     * Inflates no layout, so the child-view fields stay null; only the attribute constructors call
     * applySetting.
     */
    public CustomSpinnerFields(Context context) {
        super(context);
    }

    public CustomSpinnerFields(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySetting(context, attrs);
    }

    public CustomSpinnerFields(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        applySetting(context, attrs);
    }

    /**
     * Child views are looked up only after inflate. Keys are read before the optional blank entry
     * is prepended to both lists, so the two lists stay the same length.
     */
    private void applySetting(Context context, AttributeSet attrs) {
        mContext = context;
        inflate(context, R.layout.custom_view_spinner_field, this);
        title = findViewById(R.id.title);
        spinner = findViewById(R.id.spinner);
        required = findViewById(R.id.required);
        layoutSpinner = findViewById(R.id.layout_spinner);
        viewSpinner = findViewById(R.id.view_spinner);
        errorTv = findViewById(R.id.error_tv);
        // Attributes are read by raw styleable index, each with a fixed effect here: 7 title text,
        // 9 title color, 8 caps, 5 required mark, 4 enabled, 2 keys, 3 titles, 1 blank entry, 0
        // initial position.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpinnerFields);
        if (typedArray.hasValue(7)) {
            title.setText(typedArray.getString(7));
        }
        if (typedArray.hasValue(9)) {
            title.setTextColor(typedArray.getColor(9, 0));
        }
        if (typedArray.hasValue(8)) {
            Boolean isAllCaps = typedArray.getBoolean(8, false);
            // Only a false value changes anything: clearing the transformation method drops the
            // caps styling, while true leaves the default in place.
            if(!isAllCaps){
                title.setTransformationMethod(null);
            }
        }

        if (typedArray.hasValue(5)) {
            Boolean require = typedArray.getBoolean(5, false);
            if (require) {
                this.required.setVisibility(View.VISIBLE);
            } else {
                this.required.setVisibility(View.GONE);
            }
        }

        if (typedArray.hasValue(4)) {
            boolean enable = typedArray.getBoolean(4, false);
            spinner.setEnabled(enable);
        }
        // A null user means no stored contact, and both arrays then come from the context's
        // default resources.
        User user = UserHelper.getUserContact();
        // keys: localized for Indonesian and Thai users
        if (typedArray.hasValue(2)) {
            if (user != null) {
                switch (user.getCountryCode()) {
                    case "ID":
                        String[] valuesId = ResourcesUtilKt.getLocalizedResources(getContext(), new Locale("id", "ID")).
                                getStringArray(typedArray.getResourceId(2, 0));
                        keys = new ArrayList<>(Arrays.asList(valuesId));
                        break;
                    case "TH":
                        String[] valuesTh = ResourcesUtilKt.getLocalizedResources(getContext(), new Locale("th", "TH")).
                                getStringArray(typedArray.getResourceId(2, 0));
                        keys = new ArrayList<>(Arrays.asList(valuesTh));
                        break;
                    default:
                        valuesId = context.getResources().getStringArray(typedArray.getResourceId(2, 0));
                        keys = new ArrayList<>(Arrays.asList(valuesId));
                        break;
                }
            } else {
                String[] valuesId = context.getResources().getStringArray(typedArray.getResourceId(2, 0));
                keys = new ArrayList<>(Arrays.asList(valuesId));
            }
        }

        if (typedArray.hasValue(5)) {
            Boolean require = typedArray.getBoolean(5, false);
            if (require) {
                this.required.setVisibility(View.VISIBLE);
            } else {
                this.required.setVisibility(View.GONE);
            }
        }
        // titles: localized the same way as the keys
        if (typedArray.hasValue(3)) {
            if (user != null) {
                switch (user.getCountryCode()) {
                    case "ID":
                        String[] valuesId = ResourcesUtilKt.getLocalizedResources(getContext(), new Locale("id", "ID")).
                                getStringArray(typedArray.getResourceId(3, 0));
                        titles = new ArrayList<>(Arrays.asList(valuesId));
                        break;
                    case "TH":
                        String[] valuesTh = ResourcesUtilKt.getLocalizedResources(getContext(), new Locale("th", "TH")).
                                getStringArray(typedArray.getResourceId(3, 0));
                        titles = new ArrayList<>(Arrays.asList(valuesTh));
                        break;
                    default:
                        valuesId = context.getResources().getStringArray(typedArray.getResourceId(3, 0));
                        titles = new ArrayList<>(Arrays.asList(valuesId));
                        break;
                }
            } else {
                String[] valuesId = context.getResources().getStringArray(typedArray.getResourceId(3, 0));
                titles = new ArrayList<>(Arrays.asList(valuesId));
            }

            // With index 1 true, an empty entry goes to position 0 of both lists, e.g. titles [A,
            // B] and keys [a, b] become ["", A, B] and ["", a, b]; indexes still match. This only
            // happens when index 3 supplied titles.
            if (typedArray.hasValue(1)) {
                if (typedArray.getBoolean(1, false)) {
                    titles.add(0, "");
                    keys.add(0, "");
                }
            }
            idAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item, titles);
            idAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(idAdapter);

            // The initial position counts the blank entry if one was added, and a position at or
            // past the end of titles is ignored.
            if (typedArray.hasValue(0)){
                int position = typedArray.getInt(0,0);
                if (position < titles.size()){
                    spinner.setSelection(position);
                }
            }
        }
    }

    public Spinner getSpinner(){
        return spinner;
    }

    /**
     * The key's index in keys selects the same index in the spinner; the boolean is passed
     * straight through as the spinner's animate argument.
     */
    public void setSelection(String value, boolean noAnim){
        int index = keys.indexOf(value);
        spinner.setSelection(index, noAnim);
    }

    public int getSelectionSize() {
        return spinner.getAdapter().getCount();
    }

    public int getSelectionPosition() {
        return spinner.getSelectedItemPosition();
    }

    /**
     * Returns the shown title of the selected item, not its key, or null when nothing is selected.
     */
    public String getSelection() {
        return spinner.getSelectedItem() != null? spinner.getSelectedItem().toString() : null;
    }

    public void setSelection(String value) {
        int index = keys.indexOf(value);
        spinner.setSelection(index);
    }

    /**
     * Positions at or past the adapter's count are ignored, leaving the selection unchanged.
     */
    public void setSelection(int position) {
        if (spinner.getAdapter().getCount() > position) {
            spinner.setSelection(position);
        }
    }

    public ArrayList<String> getKeyList() {
        return keys;
    }

    /**
     * Null for either list leaves everything as it was. The lists are held as given, not copied,
     * and no blank entry is added here, so keys and titles must have equal length and the same
     * order.
     */
    public void setKeyAndTitles(ArrayList<String> keys, ArrayList<String> titles) {
        if (keys == null || titles == null) {
            return;
        }
        this.keys = keys;
        this.titles = titles;
        idAdapter = new ArrayAdapter<>(mContext, R.layout.simple_spinner_item, titles);
        idAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(idAdapter);
    }

    /**
     * Only the spinner is toggled and dimmed to half opacity; the title and this layout's own
     * enabled flag are untouched.
     */
    @Override
    public void setEnabled(boolean enabled) {
        spinner.setEnabled(enabled);
        spinner.setAlpha(enabled ? 1f : 0.5f);
    }

    public void setTextSize(Integer size) {
        title.setTextSize(size);
    }

    /**
     * Maps the selected position into keys, e.g. with keys ["", a, b] and position 2 it returns b.
     */
    public String getSelectionKey() {
       return keys.get(spinner.getSelectedItemPosition());
    }

    /**
     * The argument is used as a background resource id for the spinner's container, not as a color
     * value.
     */
    public void setSpinnerBackground(int mBackgroundColor) {
        layoutSpinner.setBackgroundResource(mBackgroundColor);
    }

    public void hideSpinnerDownLine(){
        viewSpinner.setVisibility(GONE);
    }

    /**
     * Null or empty clears the text and removes the message from layout; any other text is shown.
     */
    public void setError(String errorMessage) {
        if (errorMessage == null || errorMessage.isEmpty()) {
            errorTv.setText("");
            errorTv.setVisibility(GONE);
        } else {
            errorTv.setText(errorMessage);
            errorTv.setVisibility(VISIBLE);
        }
    }
}
