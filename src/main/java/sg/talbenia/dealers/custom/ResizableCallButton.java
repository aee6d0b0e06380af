/*
 * Inflates an icon-and-label layout in every constructor and offers small setters for the label
 * text and the icon, plus a compact mode that hides the label.
 */
package sg.talbenia.dealers.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sg.talbenia.dealers.R;

public class ResizableCallButton extends LinearLayout {


    TextView label;
    ImageView image;

    public ResizableCallButton(Context context) {
        super(context);
        init(context);
    }

    public ResizableCallButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ResizableCallButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_resizable_image_button, this);

        image = findViewById(R.id.image);
        label = findViewById(R.id.label);
    }

    /**
     * Hides the label so only the icon remains.
     */
    public void showSmallButton (){
        label.setVisibility(View.GONE);
    }

    /**
     * Null is ignored and the previous label is kept.
     */
    public void setText(String text) {
        if (text != null)
            label.setText(text);
    }

    public void setIcon(int resId) {
        image.setImageResource(resId);

    }
}
