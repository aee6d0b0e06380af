// Stand-in for innovattic RangeSeekBar (library not served): the Thai filter layout inflates it; the app calls none of its members.
package com.innovattic.rangeseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing and handles no touches, unlike the library's view, which draws a track with two
 * thumbs.
 */
public class RangeSeekBar extends View {
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
