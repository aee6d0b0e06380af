/*
 * Holds the views of a photo pager layout with a RelativeLayout root: twenty-four required
 * children, twenty-three found through this package's R and the ViewPager found through another R
 * class. As in the other bindings, both inflate overloads delegate to bind. bind resolves the
 * children one by one in a fixed order, each against a declared type, and calls the private
 * constructor only when every lookup returned a view. The first missing ID ends the process with a
 * NullPointerException that carries its resource name, so a returned instance never holds a null
 * field.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * The type Content photo pager binding.
 */
public final class ContentPhotoPagerBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot. It is the tree passed to bind, after a cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Auction time.
     */
    @NonNull
    public final CustomFont auctionTime;

    /**
     * The Base price.
     */
    @NonNull
    public final CustomFont basePrice;

    /**
     * The Bid count.
     */
    @NonNull
    public final CustomFont bidCount;

    /**
     * The Bid count text.
     */
    @NonNull
    public final CustomFont bidCountText;

    /**
     * The Bid count view.
     */
    @NonNull
    public final RelativeLayout bidCountView;

    /**
     * The Bidder count text.
     */
    @NonNull
    public final CustomFont bidderCountText;

    /**
     * The Bidder rank.
     */
    @NonNull
    public final LinearLayout bidderRank;

    /**
     * The Bidder rank img.
     */
    @NonNull
    public final ImageView bidderRankImg;

    /**
     * The Certified flag.
     */
    @NonNull
    public final CustomFont certifiedFlag;

    /**
     * The Consignment flag.
     */
    @NonNull
    public final CustomFont consignmentFlag;

    /**
     * The Fav btn.
     */
    @NonNull
    public final ImageView favBtn;

    /**
     * The Layout count.
     */
    @NonNull
    public final LinearLayout layoutCount;

    /**
     * The Left arrow.
     */
    @NonNull
    public final ImageView leftArrow;

    /**
     * The More btn.
     */
    @NonNull
    public final RelativeLayout moreBtn;

    /**
     * The Photo indicator.
     */
    @NonNull
    public final CustomFont photoIndicator;

    /**
     * The Right arrow.
     */
    @NonNull
    public final ImageView rightArrow;

    /**
     * The Sale badge.
     */
    @NonNull
    public final CustomFont saleBadge;

    /**
     * The Status text.
     */
    @NonNull
    public final CustomFont statusText;

    /**
     * The Status text bidder.
     */
    @NonNull
    public final CustomFont statusTextBidder;

    /**
     * The Status text genie.
     */
    @NonNull
    public final CustomFont statusTextGenie;

    /**
     * The Status view.
     */
    @NonNull
    public final LinearLayout statusView;

    /**
     * The Status view for bidder.
     */
    @NonNull
    public final LinearLayout statusViewForBidder;

    /**
     * The Tender flag.
     */
    @NonNull
    public final CustomFont tenderFlag;

    /**
     * The Viewpager.
     */
    @NonNull
    public final ViewPager viewpager;

    /**
     * Private, so bind is the only caller. The parameter order matches the order of lookups in
     * bind, and the constructor performs no validation.
     */
    private ContentPhotoPagerBinding(@NonNull RelativeLayout rootView, @NonNull CustomFont auctionTime,
            @NonNull CustomFont basePrice, @NonNull CustomFont bidCount, @NonNull CustomFont bidCountText,
            @NonNull RelativeLayout bidCountView, @NonNull CustomFont bidderCountText, @NonNull LinearLayout bidderRank,
            @NonNull ImageView bidderRankImg, @NonNull CustomFont certifiedFlag, @NonNull CustomFont consignmentFlag,
            @NonNull ImageView favBtn, @NonNull LinearLayout layoutCount, @NonNull ImageView leftArrow,
            @NonNull RelativeLayout moreBtn, @NonNull CustomFont photoIndicator, @NonNull ImageView rightArrow,
            @NonNull CustomFont saleBadge, @NonNull CustomFont statusText, @NonNull CustomFont statusTextBidder,
            @NonNull CustomFont statusTextGenie, @NonNull LinearLayout statusView,
            @NonNull LinearLayout statusViewForBidder, @NonNull CustomFont tenderFlag,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.auctionTime = auctionTime;
        this.basePrice = basePrice;
        this.bidCount = bidCount;
        this.bidCountText = bidCountText;
        this.bidCountView = bidCountView;
        this.bidderCountText = bidderCountText;
        this.bidderRank = bidderRank;
        this.bidderRankImg = bidderRankImg;
        this.certifiedFlag = certifiedFlag;
        this.consignmentFlag = consignmentFlag;
        this.favBtn = favBtn;
        this.layoutCount = layoutCount;
        this.leftArrow = leftArrow;
        this.moreBtn = moreBtn;
        this.photoIndicator = photoIndicator;
        this.rightArrow = rightArrow;
        this.saleBadge = saleBadge;
        this.statusText = statusText;
        this.statusTextBidder = statusTextBidder;
        this.statusTextGenie = statusTextGenie;
        this.statusView = statusView;
        this.statusViewForBidder = statusViewForBidder;
        this.tenderFlag = tenderFlag;
        this.viewpager = viewpager;
    }

    /**
     * Overrides the View return type of ViewBinding with RelativeLayout so callers avoid a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate content photo pager binding.
     *
     * @param inflater the inflater
     * @return the content photo pager binding
     */
    @NonNull
    public static ContentPhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root is returned detached and without
        // layout parameters derived from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate content photo pager binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the content photo pager binding
     */
    @NonNull
    public static ContentPhotoPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is always passed here, because attaching during inflation would make inflate
        // return the parent rather than the layout root that bind expects.
        View root = inflater.inflate(R.layout.content_photo_pager, parent, false);
        // With attachToParent true, parent must not be null, since addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind content photo pager binding.
     *
     * @param rootView the root view
     * @return the content photo pager binding
     */
    @NonNull
    public static ContentPhotoPagerBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID into id first. A null result breaks out of this labelled
        // block, skips the remaining lookups and the constructor, and leaves id naming the missing
        // view for the code below.
        missingId: {
            id = R.id.auction_time;
            // Each assignment casts the generic result to the declared type. A view of the wrong
            // class under this ID throws ClassCastException instead of reaching the null check.
            CustomFont auctionTime = ViewBindings.findChildViewById(rootView, R.id.auction_time);
            if (auctionTime == null) {
                break missingId;
            }

            id = R.id.base_price;
            CustomFont basePrice = ViewBindings.findChildViewById(rootView, R.id.base_price);
            if (basePrice == null) {
                break missingId;
            }

            id = R.id.bid_count;
            CustomFont bidCount = ViewBindings.findChildViewById(rootView, R.id.bid_count);
            if (bidCount == null) {
                break missingId;
            }

            id = R.id.bid_count_text;
            CustomFont bidCountText = ViewBindings.findChildViewById(rootView, R.id.bid_count_text);
            if (bidCountText == null) {
                break missingId;
            }

            // This ID must resolve to a RelativeLayout, while the neighbouring bid_count IDs
            // resolve to CustomFont. Changing a view's class in the layout requires matching the
            // declared type here and in the field.
            id = R.id.bid_count_view;
            RelativeLayout bidCountView = ViewBindings.findChildViewById(rootView, R.id.bid_count_view);
            if (bidCountView == null) {
                break missingId;
            }

            id = R.id.bidder_count_text;
            CustomFont bidderCountText = ViewBindings.findChildViewById(rootView, R.id.bidder_count_text);
            if (bidderCountText == null) {
                break missingId;
            }

            id = R.id.bidder_rank;
            LinearLayout bidderRank = ViewBindings.findChildViewById(rootView, R.id.bidder_rank);
            if (bidderRank == null) {
                break missingId;
            }

            // Example: in a tree that lacks bidder_rank_img, the first seven lookups succeed, id
            // becomes R.id.bidder_rank_img, and the null result breaks out. The remaining sixteen
            // lookups never run.
            id = R.id.bidder_rank_img;
            ImageView bidderRankImg = ViewBindings.findChildViewById(rootView, R.id.bidder_rank_img);
            if (bidderRankImg == null) {
                break missingId;
            }

            id = R.id.certified_flag;
            CustomFont certifiedFlag = ViewBindings.findChildViewById(rootView, R.id.certified_flag);
            if (certifiedFlag == null) {
                break missingId;
            }

            id = R.id.consignment_flag;
            CustomFont consignmentFlag = ViewBindings.findChildViewById(rootView, R.id.consignment_flag);
            if (consignmentFlag == null) {
                break missingId;
            }

            // This ID must resolve to an ImageView. Another view class under it fails the
            // assignment cast and is not reported as missing.
            id = R.id.fav_btn;
            ImageView favBtn = ViewBindings.findChildViewById(rootView, R.id.fav_btn);
            if (favBtn == null) {
                break missingId;
            }

            id = R.id.layout_count;
            LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, R.id.layout_count);
            if (layoutCount == null) {
                break missingId;
            }

            id = R.id.left_arrow;
            ImageView leftArrow = ViewBindings.findChildViewById(rootView, R.id.left_arrow);
            if (leftArrow == null) {
                break missingId;
            }

            // This ID must resolve to a RelativeLayout. An ImageView or other widget here throws
            // ClassCastException rather than the missing-view exception.
            id = R.id.more_btn;
            RelativeLayout moreBtn = ViewBindings.findChildViewById(rootView, R.id.more_btn);
            if (moreBtn == null) {
                break missingId;
            }

            id = R.id.photo_indicator;
            CustomFont photoIndicator = ViewBindings.findChildViewById(rootView, R.id.photo_indicator);
            if (photoIndicator == null) {
                break missingId;
            }

            id = R.id.right_arrow;
            ImageView rightArrow = ViewBindings.findChildViewById(rootView, R.id.right_arrow);
            if (rightArrow == null) {
                break missingId;
            }

            // The lookups run in the same alphabetical order as the fields, so when several views
            // are missing, the one earliest in this order is the one reported.
            id = R.id.sale_badge;
            CustomFont saleBadge = ViewBindings.findChildViewById(rootView, R.id.sale_badge);
            if (saleBadge == null) {
                break missingId;
            }

            id = R.id.status_text;
            CustomFont statusText = ViewBindings.findChildViewById(rootView, R.id.status_text);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.status_text_bidder;
            CustomFont statusTextBidder = ViewBindings.findChildViewById(rootView, R.id.status_text_bidder);
            if (statusTextBidder == null) {
                break missingId;
            }

            id = R.id.status_text_genie;
            CustomFont statusTextGenie = ViewBindings.findChildViewById(rootView, R.id.status_text_genie);
            if (statusTextGenie == null) {
                break missingId;
            }

            // statusView and statusViewForBidder are looked up independently under separate IDs,
            // so each must exist in the layout even if only one is shown at a time.
            id = R.id.status_view;
            LinearLayout statusView = ViewBindings.findChildViewById(rootView, R.id.status_view);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.status_view_for_bidder;
            LinearLayout statusViewForBidder = ViewBindings.findChildViewById(rootView, R.id.status_view_for_bidder);
            if (statusViewForBidder == null) {
                break missingId;
            }

            // This is the last lookup that uses this package's R. After it, only the ViewPager
            // remains to be found.
            id = R.id.tender_flag;
            CustomFont tenderFlag = ViewBindings.findChildViewById(rootView, R.id.tender_flag);
            if (tenderFlag == null) {
                break missingId;
            }

            // This ID is taken from sg.talbenia.cva.R, not this package's R. The ViewPager in the
            // layout must carry that exact ID, and a view under a same-named ID from another R
            // class is not guaranteed to match.
            id = sg.talbenia.cva.R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, sg.talbenia.cva.R.id.viewpager);
            // If this lookup fails, id holds the ViewPager ID from the other R class, and
            // getResourceName below resolves that resource's name for the message.
            if (viewpager == null) {
                break missingId;
            }

            // Reached only after all twenty-four lookups returned non-null views. The root cast
            // throws ClassCastException if the tree's root is not a RelativeLayout.
            return new ContentPhotoPagerBinding((RelativeLayout) rootView, auctionTime, basePrice, bidCount,
                    bidCountText, bidCountView, bidderCountText, bidderRank, bidderRankImg, certifiedFlag,
                    consignmentFlag, favBtn, layoutCount, leftArrow, moreBtn, photoIndicator, rightArrow, saleBadge,
                    statusText, statusTextBidder, statusTextGenie, statusView, statusViewForBidder, tenderFlag,
                    viewpager);
        }
        // Converts the recorded numeric ID into its package:type/entry resource name. Because the
        // lookups stop at the first break, only one missing view appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though no null was dereferenced, so callers see
        // one exception type for any required view that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
