/*
 * Spinner subclass that changes touch handling so that a tap opens it when the finger lifts, by
 * calling performClick itself on ACTION_UP.
 */
package com.talbenia.cform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSpinner;

public class CarroSpinner extends AppCompatSpinner {
    public CarroSpinner(Context context) {
        super(context);
    }

    public CarroSpinner(Context context, int mode) {
        super(context, mode);
    }

    public CarroSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Consuming the down event without calling super means the base class never sees
            // ACTION_DOWN; ACTION_UP still reaches super after performClick runs.
            return true;
        }

        return super.onTouchEvent(event);
    }

}
