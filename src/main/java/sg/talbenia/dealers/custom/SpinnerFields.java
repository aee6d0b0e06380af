/*
 * Labeled dropdown form field built on a Spinner, whose adapter shows a titles list while a
 * parallel keys list holds the value for each position. applySetting inflates
 * R.layout.view_spinner_field, styles the title from attributes, and loads keys and titles from
 * string arrays chosen by the stored user's country code. The adapter is built only when a titles
 * array is given. Callers read or set the selection by position, by key through keys.indexOf, or
 * by displayed text, and can swap both lists at runtime with setKeyAndTitles.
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

public class SpinnerFields extends LinearLayout {

    Spinner spinner;

    /**
     * keys and titles line up by index; getSelectionKey reads the key at the selected position.
     */
    ArrayList<String> keys = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    TextView title;
    TextView required;

    LinearLayout layoutSpinner;

    View viewSpinner;

    ArrayAdapter<String> idAdapter;
    /**
     * Kept for setKeyAndTitles, which builds a new adapter after construction.
     */
    Context mContext;

    /**
     * Inflates nothing, so spinner and the other views stay null; the other methods expect an
     * attribute constructor.
     */
    public SpinnerFields(Context context) {
        super(context);
    }

    public SpinnerFields(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySetting(context, attrs);
    }

    public SpinnerFields(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applySetting(context, attrs);
    }

    private void applySetting(Context context, AttributeSet attrs) {

        mContext = context;
        inflate(context, R.layout.view_spinner_field, this);

        title = findViewById(R.id.title);
        spinner = findViewById(R.id.spinner);
        required = findViewById(R.id.required);
        layoutSpinner = findViewById(R.id.layout_spinner);
        viewSpinner = findViewById(R.id.view_spinner);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SpinnerFields);

        if (a.hasValue(7)) {
            title.setText(a.getString(7));
        }

        if (a.hasValue(9)) {
            int color = a.getColor(9, 0);
            title.setTextColor(color);
        }

        // Caps are turned off only when the attribute is false; when it is true, the layout's own
        // transformation stays.
        if (a.hasValue(8)) {
            boolean allCaps = a.getBoolean(8, false);
            if (!allCaps) {
                title.setTransformationMethod(null);
            }
        }

        // Unlike setEnabled, this leaves the spinner's alpha unchanged.
        if (a.hasValue(4)) {
            boolean isEnabled = a.getBoolean(4, false);
            spinner.setEnabled(isEnabled);
        }

        User mUser = UserHelper.getUserContact();
        // Keys come from Indonesian or Thai resources for country code ID or TH. For any other
        // code, or when no user is stored, they come from the context's resources.
        if (a.hasValue(2)) {

            if (mUser != null) {
                String countryCode = mUser.getCountryCode();
                switch (countryCode) {
                    case "ID":
                        String[] stringArrayId = ResourcesUtilKt.getLocalizedResources(getContext(), new Locale("id", "ID")).getStringArray(a.getResourceId(2, 0));
                        keys = new ArrayList<>(Arrays.asList(stringArrayId));
                        break;
                    case "TH":
                        String[] stringArrayTh = ResourcesUtilKt.getLocalizedResources(getContext(), new Locale("th", "TH")).getStringArray(a.getResourceId(2, 0));
                        keys = new ArrayList<>(Arrays.asList(stringArrayTh));
                        break;
                    default:
                        String[] stringArray = context.getResources().getStringArray(a.getResourceId(2, 0));
                        keys = new ArrayList<>(Arrays.asList(stringArray));
                        break;
                }
            } else {
                String[] stringArray = context.getResources().getStringArray(a.getResourceId(2, 0));
                keys = new ArrayList<>(Arrays.asList(stringArray));
            }
        }

        if (a.hasValue(5)) {
            if (a.getBoolean(5, false)) {
                required.setVisibility(VISIBLE);
            } else {
                required.setVisibility(GONE);
            }
        }

        // Everything below, including the adapter, depends on a titles array. Without one, the
        // spinner gets no adapter here and relies on setKeyAndTitles.
        if (a.hasValue(3)) {

            if (mUser != null) {
                String countryCode = mUser.getCountryCode();
                switch (countryCode) {
                    case "ID":
                        String[] stringArrayId = ResourcesUtilKt.getLocalizedResources(getContext(), new Locale("id", "ID")).getStringArray(a.getResourceId(3, 0));
                        titles = new ArrayList<>(Arrays.asList(stringArrayId));
                        break;
                    case "TH":
                        String[] stringArrayTh = ResourcesUtilKt.getLocalizedResources(getContext(), new Locale("th", "TH")).getStringArray(a.getResourceId(3, 0));
                        titles = new ArrayList<>(Arrays.asList(stringArrayTh));
                        break;
                    default:
                        String[] stringArray = context.getResources().getStringArray(a.getResourceId(3, 0));
                        titles = new ArrayList<>(Arrays.asList(stringArray));
                        break;
                }
            } else {
                String[] stringArray = context.getResources().getStringArray(a.getResourceId(3, 0));
                titles = new ArrayList<>(Arrays.asList(stringArray));
            }

            // Adds an empty entry at position 0 in both lists, giving a blank first choice while
            // keeping keys and titles aligned; for example, titles [A, B] become ["", A, B].
            if (a.hasValue(1)) {
                if (a.getBoolean(1, false)) {
                    titles.add(0, "");
                    keys.add(0, "");
                }
            }


            idAdapter = new ArrayAdapter<>(context,
                    R.layout.simple_spinner_item, titles);
            idAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);


            spinner.setAdapter(idAdapter);


            // The initial position counts the blank entry when one was added, and positions at or
            // past the list size are ignored.
            if (a.hasValue(0)) {
                int selection = a.getInt(0, 0);
                if (selection < titles.size()) {
                    spinner.setSelection(selection);
                }
            }
        }

    }

    public Spinner getSpinner() {
        return spinner;
    }

    /**
     * Positions come from keys.indexOf, so with duplicate keys the first match wins.
     */
    public void setSelection(String key, boolean animate) {
        int position = keys.indexOf(key);
        spinner.setSelection(position, animate);
    }

    public int getSelectionSize() {
        return spinner.getAdapter().getCount();
    }

    public int getSelectionPosition() {
        return spinner.getSelectedItemPosition();
    }


    /**
     * Returns the displayed title, not the key, or null when the spinner has no selected item.
     */
    public String getSelection() {
        if (spinner.getSelectedItem() != null) {
            return spinner.getSelectedItem().toString();
        }
        return null;
    }

    public void setSelection(String key) {
        int position = keys.indexOf(key);
        spinner.setSelection(position);
    }

    /**
     * Only positions below the adapter's count are applied.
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
     * Neither list is copied. A null for either one leaves the current lists and adapter in place.
     */
    public void setKeyAndTitles(ArrayList<String> keys, ArrayList<String> vals) {
        if (keys != null && vals != null) {
            this.keys = keys;
            this.titles = vals;
            idAdapter = new ArrayAdapter<>(mContext,
                    R.layout.simple_spinner_item, titles);
            idAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(idAdapter);
        }
    }

    /**
     * Dims the spinner to half opacity when disabled; the title is unchanged.
     */
    @Override
    public void setEnabled(boolean enable) {
        spinner.setEnabled(enable);
        spinner.setAlpha(enable ? 1f : 0.5f);
    }

    public void setTextSize(Integer i) {
        this.title.setTextSize(i);
    }

    public void setError(String msg) {
        this.title.setError(msg);
    }

    /**
     * Maps the selected position back into keys; for example, position 2 with keys ["", a, b]
     * gives b.
     */
    public String getSelectionKey() {
        return keys.get(spinner.getSelectedItemPosition());
    }

    public void setSpinnerBackground(int resID) {
        layoutSpinner.setBackgroundResource(resID);
    }

    public void hideSpinnerDownLine() {
        viewSpinner.setVisibility(View.GONE);
    }
}
