/*
 * Offers text, icon and tint setters over two child views that are bound from outside. Every
 * method except init therefore expects label and image to be assigned already.
 */
package sg.talbenia.dealers.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Icon above a label (view_resizable_image_button_vertical). The views are bound and init() is
 * called by the generated subclass after inflation.
 */
public class ResizableCallButtonVertical extends LinearLayout {

    /**
     * Package-private so the generated subclass in this package can assign them.
     */
    TextView label;
    ImageView image;

    public ResizableCallButtonVertical(Context context) {
        super(context);
    }

    public ResizableCallButtonVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableCallButtonVertical(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void init() {
        // Lays the two children out in a single column.
        setOrientation(VERTICAL);
    }

    public String getText() {
        return label.getText().toString();
    }

    /**
     * Null is ignored and the label keeps its previous text.
     */
    public void setText(String text) {
        if (text != null)
            label.setText(text);
    }

    public void setIcon(int resId) {
        image.setImageResource(resId);
    }

    /**
     * Tints the icon, e.g. "#FF5722".
     */
    public void setIconColor(String color) {
        // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few colour names, and throws
        // IllegalArgumentException for anything else. The tint replaces any earlier colour filter
        // on the icon.
        image.setColorFilter(Color.parseColor(color));
    }
}
