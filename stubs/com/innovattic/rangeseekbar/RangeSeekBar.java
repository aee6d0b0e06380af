// Stand-in for innovattic RangeSeekBar (library not served): a two-thumb integer range view that draws itself, follows drags and reports changes.
package com.innovattic.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    public interface SeekBarChangeListener {
        void onStartedSeeking();

        void onStoppedSeeking();

        void onValueChanged(int minThumbValue, int maxThumbValue);
    }

    private int max = 100;
    private int minRange = 0;
    private int minThumbValue = 0, maxThumbValue = 100;
    private SeekBarChangeListener seekBarChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int dragging; // 0 none, 1 min thumb, 2 max thumb

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = Math.max(0, max);
        setMaxThumbValue(Math.min(maxThumbValue, this.max));
    }

    public int getMinRange() {
        return minRange;
    }

    public void setMinRange(int minRange) {
        this.minRange = Math.max(0, Math.min(minRange, max));
    }

    public int getMinThumbValue() {
        return minThumbValue;
    }

    public void setMinThumbValue(int value) {
        minThumbValue = Math.max(0, Math.min(value, maxThumbValue - minRange));
        changed();
    }

    public int getMaxThumbValue() {
        return maxThumbValue;
    }

    public void setMaxThumbValue(int value) {
        maxThumbValue = Math.min(max, Math.max(value, minThumbValue + minRange));
        changed();
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        seekBarChangeListener = listener;
    }

    private void changed() {
        if (seekBarChangeListener != null) seekBarChangeListener.onValueChanged(minThumbValue, maxThumbValue);
        invalidate();
    }

    private float xOf(int value) {
        float left = getPaddingLeft() + radius;
        float width = getWidth() - getPaddingRight() - radius - left;
        return max == 0 ? left : left + width * value / max;
    }

    private int valueAt(float x) {
        float left = getPaddingLeft() + radius;
        float width = getWidth() - getPaddingRight() - radius - left;
        return width <= 0 ? 0 : Math.max(0, Math.min(max, Math.round((x - left) / width * max)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * radius + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(xOf(0), cy, xOf(max), cy, paint);
        paint.setColor(0xFF0080FF);
        canvas.drawLine(xOf(minThumbValue), cy, xOf(maxThumbValue), cy, paint);
        canvas.drawCircle(xOf(minThumbValue), cy, radius, paint);
        canvas.drawCircle(xOf(maxThumbValue), cy, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(x - xOf(minThumbValue)) <= Math.abs(x - xOf(maxThumbValue)) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (seekBarChangeListener != null) seekBarChangeListener.onStartedSeeking();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) setMinThumbValue(valueAt(x));
                else if (dragging == 2) setMaxThumbValue(valueAt(x));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                if (seekBarChangeListener != null) seekBarChangeListener.onStoppedSeeking();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
