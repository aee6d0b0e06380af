/*
 * A two-spinner range picker: loadData takes the selectable values as keys of a map, keeps only
 * the numeric keys sorted ascending, and shows the same list in a minimum and a maximum spinner. A
 * pick goes through setMin or setMax, which refuse a bound that would cross the other and
 * otherwise pass the facet key, both bounds and the selection map to the registered listener.
 * title, spinnerMin and spinnerMax are not assigned here, so they must be bound before loadData
 * runs. getMinValue and getMaxValue expose the current bounds as strings.
 */
package sg.talbenia.dealers.ui.filter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import sg.talbenia.dealers.R;

public class FilterRangeView extends LinearLayout {
    TextView title;
    Spinner spinnerMin;
    Spinner spinnerMax;
    private List<String> selectionTitles;
    /**
     * While false, the next callback from that spinner is treated as the initial, non-user
     * selection and is skipped; that callback then sets the flag to true.
     */
    private boolean isSelectMaxByUser = false;
    private boolean isSelectMinByUser = false;

    private String algoliaFacetKey;

    /**
     * Copy of the map last passed to loadData; this same instance is handed to the listener on
     * every change.
     */
    private final HashMap<String, Boolean> selectionItems = new HashMap<>();

    /**
     * Current bounds; null means none was passed and none has been picked since.
     */
    private Long minValue = null;
    private Long maxValue = null;

    public FilterRangeView(Context context) {
        super(context);
    }

    public FilterRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void init() {
    }

    public void loadData(String title, String algoliaFacetKey, Long minValue, Long maxValue, HashMap<String, Boolean> selectionsList, boolean isAttachFirstTime) {
        // On first attach, the callback that Spinner delivers for its initial selection must not
        // count as a user pick. On later loads every callback, including that initial one, calls
        // setMin or setMax.
        if (isAttachFirstTime) {
            isSelectMaxByUser = false;
            isSelectMinByUser = false;
        } else {
            isSelectMaxByUser = true;
            isSelectMinByUser = true;
        }
        this.title.setText(title);
        this.algoliaFacetKey = algoliaFacetKey;
        selectionItems.clear();
        selectionItems.putAll(selectionsList);
        selectionTitles = constructSelectionsList(selectionsList);

        this.minValue = minValue;
        this.maxValue = maxValue;

        // These defaults change only the local parameters, so they choose the starting spinner
        // positions but leave the fields as passed. For example, with titles
        // ["2010","2015","2020"] and both bounds null, the spinners start at 2010 and 2020 while
        // minValue and maxValue stay null.
        if (minValue == null && !selectionTitles.isEmpty()) {
            String firstPositionItem = selectionTitles.get(0);
            if (!TextUtils.isEmpty(firstPositionItem))
                minValue = Long.parseLong(firstPositionItem);
        }

        if (maxValue == null && !this.selectionTitles.isEmpty()) {
            String lastPositionItem = this.selectionTitles.get(this.selectionTitles.size() - 1);
            if (!TextUtils.isEmpty(lastPositionItem))
                maxValue = Long.parseLong(lastPositionItem);
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item_boldcenter, selectionTitles);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_boldcenter);

        spinnerMin.setAdapter(adapter);
        // The lookup yields -1 when minValue is null or is not one of the titles.
        int trangeItemSelectionMin = getDefaultPostionByValue(selectionTitles, minValue);
        spinnerMin.setSelection(trangeItemSelectionMin);
        spinnerMin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String title = selectionTitles.get(position);
                // The title is parsed as an int and widened to long when it is passed to setMin.
                if (!TextUtils.isEmpty(title) && isSelectMinByUser) {
                    int valueI = Integer.parseInt(title);
                    setMin(valueI);
                }

                if (!isSelectMinByUser) isSelectMinByUser = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // The max spinner gets its own adapter over the same list.
        adapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item_boldcenter, selectionTitles);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_boldcenter);
        spinnerMax.setAdapter(adapter);
        int trangeItemSelectionMax = getDefaultPostionByValue(selectionTitles, maxValue);
        spinnerMax.setSelection(trangeItemSelectionMax);
        spinnerMax.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String title = selectionTitles.get(position);
                if (!TextUtils.isEmpty(title) && isSelectMaxByUser) {
                    int valueI = Integer.parseInt(title);
                    setMax(valueI);
                }

                if (!isSelectMaxByUser) isSelectMaxByUser = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Matches the value's decimal string, so 2015L finds "2015"; returns -1 for a null argument or
     * no match.
     */
    private int getDefaultPostionByValue(List<String> lst, Long value) {
        if (value == null || lst == null) {
            return -1;
        }

        return lst.indexOf(value.toString());
    }

    /**
     * Keeps only keys made of digits, parses them and sorts them numerically, so "500" comes
     * before "2010", which a string sort would reverse. For example, keys {"2010","500","any"}
     * give ["500","2010"]. The Boolean values play no part.
     */
    public List<String> constructSelectionsList(HashMap<String, Boolean> selectionsList) {
        List<String> mappedList = new ArrayList<>();
        List<Integer> temp = new ArrayList<Integer>();

        for (String key : selectionsList.keySet()) {
            if (TextUtils.isDigitsOnly(key)) {
                temp.add(Integer.parseInt(key));
            }
        }
        Collections.sort(temp);

        for (Integer key : temp) {
            mappedList.add(key.toString());
        }
        return mappedList;
    }


    public void setMin(long value) {
        // A positive minimum above the current maximum is refused with a toast and nothing
        // changes; for example, with max 2015, picking 2018 is refused. Values of 0 or below
        // always pass this check.
        if (maxValue != null && value > maxValue && value > 0L) {
            Toast.makeText(getContext(), R.string.filter_min_warning, Toast.LENGTH_LONG).show();
            return;
        }
        this.minValue = value;

        // Without a listener the new bound is only stored.
        if (mListener != null)
            mListener.onRangeValueChanged(algoliaFacetKey, this.minValue, this.maxValue, this.selectionItems);
    }

    public void setMax(long value) {
        // Mirror of setMin: a positive maximum below the current minimum is refused, otherwise the
        // listener receives both bounds.
        if (minValue != null && value < minValue && value > 0L) {
            Toast.makeText(getContext(), R.string.filter_max_warning, Toast.LENGTH_LONG).show();
            return;
        }
        this.maxValue = value;

        if (mListener != null)
            mListener.onRangeValueChanged(algoliaFacetKey, this.minValue, this.maxValue, this.selectionItems);
    }

    private OnRangeValueChangedListener mListener;

    public interface OnRangeValueChangedListener {
        void onRangeValueChanged(String facetAlgoliaKey, Long fromValue, Long toValue, HashMap<String, Boolean> selections);
    }

    public void setListener(OnRangeValueChangedListener listener) {
        mListener = listener;
    }


    /**
     * Returns the bound as a decimal string, or null when unset.
     */
    public String getMinValue() {
        return this.minValue == null ? null : this.minValue.toString();
    }

    public String getMaxValue() {
        return this.maxValue == null ? null : this.maxValue.toString();
    }

}
