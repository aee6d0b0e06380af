/*
 * Variant of FilterRangeView that takes the range in two text fields instead of spinners: init()
 * hides the spinners and shows the fields, and loadData and the min/max getters write and read
 * those fields.
 */
package sg.talbenia.dealers.ui.filter;

import android.content.Context;
import android.util.AttributeSet;

import sg.talbenia.dealers.custom.FilterTextFields;

public class FilterRangeTextView extends FilterRangeView {

    FilterTextFields editMin;
    FilterTextFields editMax;

    public FilterRangeTextView(Context context) {
        super(context);
    }

    public FilterRangeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterRangeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    void init() {
        // All four views must be assigned before this runs.
        spinnerMin.setVisibility(GONE);
        spinnerMax.setVisibility(GONE);
        editMin.setVisibility(VISIBLE);
        editMax.setVisibility(VISIBLE);
    }

    public void loadData(String title, String min, String max) {
        this.title.setText(title);
        editMin.setText(min);
        editMax.setText(max);
    }

    @Override
    public String getMinValue() {
        // Returns the field's text as is, without parsing it or checking it against the maximum.
        return editMin.getText();
    }

    @Override
    public String getMaxValue() {
        return editMax.getText();
    }
}
