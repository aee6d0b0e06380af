/*
 * Wraps an inflated offline-detail title layout, holding its LinearLayout root and ten required
 * child views as final public fields. Callers either inflate the layout through one of the two
 * inflate overloads, or pass an already inflated tree to bind. Both routes end in bind, which
 * looks up each child by resource ID in a fixed order and builds the instance only when all ten
 * are present. A missing child stops construction with a NullPointerException naming the first
 * absent ID, so any instance that is returned has every field non-null.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.TextViewWithImages;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THLabelsFlexView_;

/**
 * The type Content offline detail title binding.
 */
public final class ContentOfflineDetailTitleBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object that was passed to
     * bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Highest bid and star layout.
     */
    @NonNull
    public final RelativeLayout highestBidAndStarLayout;

    /**
     * The Outbid tv.
     */
    @NonNull
    public final CustomFont outbidTv;

    /**
     * The Th auction duration.
     */
    @NonNull
    public final TextViewWithImages thAuctionDuration;

    /**
     * The Th highest bid title.
     */
    @NonNull
    public final CustomFont thHighestBidTitle;

    /**
     * The Th highest price layout.
     */
    @NonNull
    public final LinearLayout thHighestPriceLayout;

    /**
     * The Th key information.
     */
    @NonNull
    public final CustomFont thKeyInformation;

    /**
     * The Th labels view.
     */
    @NonNull
    public final THLabelsFlexView_ thLabelsView;

    /**
     * The Th price.
     */
    @NonNull
    public final CustomFont thPrice;

    /**
     * The Th tag you.
     */
    @NonNull
    public final CustomFont thTagYou;

    /**
     * The Th title.
     */
    @NonNull
    public final CustomFont thTitle;

    /**
     * Private, so bind is the only way to create an instance. It stores the views exactly as given
     * and does no checks of its own, relying on bind to reject nulls first.
     */
    private ContentOfflineDetailTitleBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout highestBidAndStarLayout, @NonNull CustomFont outbidTv,
            @NonNull TextViewWithImages thAuctionDuration, @NonNull CustomFont thHighestBidTitle,
            @NonNull LinearLayout thHighestPriceLayout, @NonNull CustomFont thKeyInformation,
            @NonNull THLabelsFlexView_ thLabelsView, @NonNull CustomFont thPrice, @NonNull CustomFont thTagYou,
            @NonNull CustomFont thTitle) {
        this.rootView = rootView;
        this.highestBidAndStarLayout = highestBidAndStarLayout;
        this.outbidTv = outbidTv;
        this.thAuctionDuration = thAuctionDuration;
        this.thHighestBidTitle = thHighestBidTitle;
        this.thHighestPriceLayout = thHighestPriceLayout;
        this.thKeyInformation = thKeyInformation;
        this.thLabelsView = thLabelsView;
        this.thPrice = thPrice;
        this.thTagYou = thTagYou;
        this.thTitle = thTitle;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate content offline detail title binding.
     *
     * @param inflater the inflater
     * @return the content offline detail title binding
     */
    @NonNull
    public static ContentOfflineDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout parameters generated from a
        // container and is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate content offline detail title binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the content offline detail title binding
     */
    @NonNull
    public static ContentOfflineDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument is always false, because inflating with attachment would return the
        // parent rather than the layout root, and bind needs the root. When a parent is given, it
        // only supplies layout parameters; attaching happens separately below.
        View root = inflater.inflate(R.layout.content_offline_detail_title, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, because addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind content offline detail title binding.
     *
     * @param rootView the root view
     * @return the content offline detail title binding
     */
    @NonNull
    public static ContentOfflineDetailTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID in id before searching. A null result breaks out of this
        // labelled block and skips the constructor, and the code after the block reports whatever
        // id holds at that moment.
        missingId: {
            id = R.id.highest_bid_and_star_layout;
            // The generic result is cast to the declared type on assignment, so a view of another
            // class under this ID throws ClassCastException before reaching the null check.
            RelativeLayout highestBidAndStarLayout = ViewBindings.findChildViewById(rootView, R.id.highest_bid_and_star_layout);
            if (highestBidAndStarLayout == null) {
                break missingId;
            }

            // Example: if the star layout is found but this lookup returns null, id still holds
            // R.id.outbid_tv when the break runs. The exception then names outbid_tv and not any
            // later view, which is never searched.
            id = R.id.outbid_tv;
            CustomFont outbidTv = ViewBindings.findChildViewById(rootView, R.id.outbid_tv);
            if (outbidTv == null) {
                break missingId;
            }

            id = R.id.th_auction_duration;
            TextViewWithImages thAuctionDuration = ViewBindings.findChildViewById(rootView, R.id.th_auction_duration);
            if (thAuctionDuration == null) {
                break missingId;
            }

            id = R.id.th_highest_bid_title;
            CustomFont thHighestBidTitle = ViewBindings.findChildViewById(rootView, R.id.th_highest_bid_title);
            if (thHighestBidTitle == null) {
                break missingId;
            }

            id = R.id.th_highest_price_layout;
            LinearLayout thHighestPriceLayout = ViewBindings.findChildViewById(rootView, R.id.th_highest_price_layout);
            if (thHighestPriceLayout == null) {
                break missingId;
            }

            id = R.id.th_key_information;
            CustomFont thKeyInformation = ViewBindings.findChildViewById(rootView, R.id.th_key_information);
            if (thKeyInformation == null) {
                break missingId;
            }

            id = R.id.th_labels_view;
            THLabelsFlexView_ thLabelsView = ViewBindings.findChildViewById(rootView, R.id.th_labels_view);
            if (thLabelsView == null) {
                break missingId;
            }

            id = R.id.th_price;
            CustomFont thPrice = ViewBindings.findChildViewById(rootView, R.id.th_price);
            if (thPrice == null) {
                break missingId;
            }

            id = R.id.th_tag_you;
            CustomFont thTagYou = ViewBindings.findChildViewById(rootView, R.id.th_tag_you);
            if (thTagYou == null) {
                break missingId;
            }

            id = R.id.th_title;
            CustomFont thTitle = ViewBindings.findChildViewById(rootView, R.id.th_title);
            if (thTitle == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout runs only after all ten children were found,
            // and throws ClassCastException if the tree has a different root type.
            return new ContentOfflineDetailTitleBinding((LinearLayout) rootView, highestBidAndStarLayout, outbidTv,
                    thAuctionDuration, thHighestBidTitle, thHighestPriceLayout, thKeyInformation, thLabelsView, thPrice,
                    thTagYou, thTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. Only one missing view is ever reported, because the lookups stop at the first
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
