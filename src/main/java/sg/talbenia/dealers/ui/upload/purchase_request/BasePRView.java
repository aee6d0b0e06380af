package sg.talbenia.dealers.ui.upload.purchase_request;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Page frame for one purchase request section: holds the section view and answers for it.
 */
public class BasePRView extends LinearLayout {

    LinearLayout parentView;
    private BasePurchaseRequestView childView;

    public BasePRView(Context context) {
        super(context);
    }

    public BasePRView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePRView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void init() {
    }

    /**
     * The section goes into parentView when the frame layout has one, else into the frame itself.
     */
    public void addChildrenView(BasePurchaseRequestView view) {
        childView = view;
        if (view != null) {
            (parentView != null ? parentView : this).addView(view);
        }
    }

    public boolean checkForError() {
        return childView == null || childView.checkForError();
    }

    public Object getData() {
        return childView != null ? childView.getData() : null;
    }
}
