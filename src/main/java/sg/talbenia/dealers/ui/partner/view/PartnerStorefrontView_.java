/*
 * Custom view that inflates the storefront layout into itself, binds the banner image, title row,
 * logo, name, description and detail view to fields, then calls initView. Construction registers
 * this view on its own notifier. onFinishInflate inflates the layout once and fires the notifier,
 * which lands in onViewChanged. The build factories call onFinishInflate themselves for views made
 * in code, so callers get a view whose fields are already bound.
 */
package sg.talbenia.dealers.ui.partner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.CircleImageView;

public final class PartnerStorefrontView_
        extends PartnerStorefrontView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so later calls skip inflation and notification and only
     * reach the superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PartnerStorefrontView_(Context context) {
        super(context);
        init_();
    }

    public PartnerStorefrontView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PartnerStorefrontView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Code-created views don't go through XML inflation, so onFinishInflate is called here to fill
     * and bind the view before returning it.
     */
    public static PartnerStorefrontView build(Context context) {
        PartnerStorefrontView_ instance = new PartnerStorefrontView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_detail_partner_storefront, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The shared current notifier is replaced only while registering, so the registration
        // lands on this instance's notifier and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static PartnerStorefrontView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PartnerStorefrontView_ instance = new PartnerStorefrontView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static PartnerStorefrontView build(Context context, AttributeSet attrs) {
        PartnerStorefrontView_ instance = new PartnerStorefrontView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup casts without checking, so an id whose view has another type throws
        // ClassCastException, while an id absent from the layout leaves the field null. Every
        // field is assigned before initView so it can use them.
        imagePartnerBanners = (ImageView) hasViews.internalFindViewById(R.id.iv_partner_banners);
        layoutTitle = (RelativeLayout) hasViews.internalFindViewById(R.id.layout_title);
        sellerLogo = (CircleImageView) hasViews.internalFindViewById(R.id.seller_logo);
        sellerName = (CustomFont) hasViews.internalFindViewById(R.id.seller_name);
        sellerDescription = (CustomFont) hasViews.internalFindViewById(R.id.seller_description);
        viewDetail = (View) hasViews.internalFindViewById(R.id.view_detail);
        initView();
    }

}
