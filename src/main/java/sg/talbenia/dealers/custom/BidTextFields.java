/*
 * Bid-entry variant of TextFields that supplies its own layout, looks up minus and plus buttons
 * and a bid edit box, and blanks the edit box's background after the inherited setup. Callers
 * attach click handlers to the two buttons.
 */
package sg.talbenia.dealers.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import sg.talbenia.dealers.R;

public class BidTextFields extends TextFields {

    private View btnMin;
    private View btnPlus;

    public BidTextFields(Context context) {
        super(context);
    }

    public BidTextFields(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applySetting(context, attrs);
    }

    public BidTextFields(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySetting(context, attrs);
    }

    @Override
    protected void setupId() {
        // The inherited lookups run first. Then the shared edit field is pointed at this layout's
        // bid edit view, so later code that uses edit works on this box.
        super.setupId();
        btnMin = findViewById(R.id.btn_min);
        btnPlus = findViewById(R.id.btn_plus);
        edit = findViewById(R.id.edit_bid_text);

    }

    @Override
    public void applySetting(Context context, AttributeSet attrs) {
        super.applySetting(context, attrs);
        edit.setBackground(null);
    }

    public void setBtnMin(OnClickListener listener){
        btnMin.setOnClickListener(listener);
    }

    public void setBtnPlus(OnClickListener listener){
        btnPlus.setOnClickListener(listener);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.view_bid_text_field;
    }
}
