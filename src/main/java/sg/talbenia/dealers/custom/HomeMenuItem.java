/*
 * Home-screen menu tile that inflates a layout, shows an optional caption and icon from XML
 * attributes, and forwards taps from an inner container view. Subclasses can swap the layout
 * through getLayoutView, but setupId still looks up the title, image and container ids after
 * inflation.
 */
package sg.talbenia.dealers.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sg.talbenia.dealers.R;

public class HomeMenuItem extends LinearLayout {
    TextView title;
    ImageView imageView;
    View container;

    /**
     * Inflates nothing, so title, image and container stay null.
     */
    public HomeMenuItem(Context context) {
        super(context);

    }

    public HomeMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applySetting(context, attrs);
    }

    public HomeMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySetting(context, attrs);
    }

    protected void setupId(){
        title = findViewById(R.id.title);
        imageView = findViewById(R.id.image_view);
        container = findViewById(R.id.container);
    }

    protected void applySetting(Context context, AttributeSet attrs){
        inflate(context, getLayoutView(),this);
        setupId();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeMenuItem);
        // Index 1 holds the caption: if present the title is shown, otherwise it is removed from
        // layout. Index 0 sets the icon.
        if (typedArray.hasValue(1)) {
            title.setVisibility(VISIBLE);
            setText(typedArray.getString(1));
        }else{
            title.setVisibility(GONE);
        }
        if (typedArray.hasValue(0)){
            imageView.setImageResource(typedArray.getResourceId(0,0));
        }
        typedArray.recycle();
    }

    /**
     * A null text keeps the current caption.
     */
    public void setText(String text) {
        if (text != null) {
            title.setText(text);
        }
    }

    public void setClickListener(OnClickListener listener){
        // The listener goes on the inner container view, not on this view itself.
        container.setOnClickListener(listener);
    }

    protected int getLayoutView(){
        return R.layout.content_home_menu_item;
    }
}
