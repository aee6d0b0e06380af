// Stand-in for BadgeView's QBadgeView (library not served): a view laid over its target that draws the number or text in a coloured bubble at the chosen corner.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Draws the badge text, or a dot for empty text, as a rounded bubble at the gravity corner of a
 * view laid over the target. Unlike the library, this stub has no touch handling, so the badge
 * cannot be dragged away.
 */
public class QBadgeView extends View implements Badge {
    private int badgeNumber;
    private String badgeText;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX, offsetY;
    private boolean showShadow = true;
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public QBadgeView(Context context) {
        super(context);
        background.setColor(0xFFE84E40);
        text.setColor(0xFFFFFFFF);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(px(11, TypedValue.COMPLEX_UNIT_SP));
        offsetX = offsetY = px(1, TypedValue.COMPLEX_UNIT_DIP);
    }

    private float px(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    /** Lays this view over the target: inside it when it is a FrameLayout, else in a FrameLayout put in its place. */
    @Override
    public Badge bindTarget(View targetView) {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (targetView == null) return this;
        ViewGroup.LayoutParams match = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (targetView instanceof FrameLayout) {
            ((FrameLayout) targetView).addView(this, match);
        } else {
            ViewParent parent = targetView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                int index = group.indexOfChild(targetView);
                ViewGroup.LayoutParams lp = targetView.getLayoutParams();
                group.removeView(targetView);
                FrameLayout container = new FrameLayout(getContext());
                container.setId(targetView.getId());
                targetView.setId(View.NO_ID);
                container.addView(targetView, match);
                container.addView(this, match);
                group.addView(container, index, lp);
            }
        }
        return this;
    }

    /** 0 hides the badge, a negative number shows a plain dot, above 99 shows "99+". */
    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        if (badgeNumber < 0) badgeText = "";
        else if (badgeNumber > 99) badgeText = "99+";
        else if (badgeNumber > 0) badgeText = String.valueOf(badgeNumber);
        else badgeText = null;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        invalidate();
        return this;
    }

    @Override
    public String getBadgeText() {
        return badgeText;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? px(offsetX, TypedValue.COMPLEX_UNIT_DIP) : offsetX;
        this.offsetY = isDpValue ? px(offsetY, TypedValue.COMPLEX_UNIT_DIP) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        text.setTextSize(isSpValue ? px(size, TypedValue.COMPLEX_UNIT_SP) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        text.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored here and the badge clears at once, whereas the library can
        // play a dismiss animation when it is true.
        badgeNumber = 0;
        badgeText = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeText == null) return;
        Paint.FontMetrics fm = text.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float pad = textHeight / 4;
        float height = badgeText.isEmpty() ? textHeight / 2 : textHeight + pad;
        float width = badgeText.isEmpty() ? height : Math.max(height, text.measureText(badgeText) + 2 * pad);
        int abs = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        float left;
        switch (abs & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT: left = offsetX; break;
            case Gravity.CENTER_HORIZONTAL: left = (getWidth() - width) / 2; break;
            default: left = getWidth() - width - offsetX;
        }
        float top;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM: top = getHeight() - height - offsetY; break;
            case Gravity.CENTER_VERTICAL: top = (getHeight() - height) / 2; break;
            default: top = offsetY;
        }
        rect.set(left, top, left + width, top + height);
        if (showShadow) background.setShadowLayer(pad / 2, 0, pad / 4, 0x55000000);
        else background.clearShadowLayer();
        canvas.drawRoundRect(rect, height / 2, height / 2, background);
        if (!badgeText.isEmpty()) {
            canvas.drawText(badgeText, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, text);
        }
    }
}
