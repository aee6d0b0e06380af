/*
 * LinearLayout that fills itself with the unit edit field layout when it is built; every
 * constructor calls initView.
 */
package com.talbenia.cform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talbenia.cform.R;

public class UnitEditTextView extends LinearLayout {
    public UnitEditTextView(Context context) {
        super(context);
        initView(context);
    }

    public UnitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UnitEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout's views become children of this LinearLayout; no
        // reference to the inner edit text is kept here, so reaching it needs a lookup by ID.
        inflater.inflate(R.layout.form_element_unit_edit_view, this, true);
    }
}
