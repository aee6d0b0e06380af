/*
 * Displays one auction card: a swipeable photo carousel plus overlays for the status ribbon, base
 * price, countdown, feature flags, favourite star, bidder rank and bid status. AndroidAnnotations
 * inflates view_photo_list and injects the views, then init sizes the pager and keeps the arrows
 * and currPosition in step with swipes. Callers use loadPhotoData to fill the carousel and the
 * other setters to fill the overlays. A click listener only takes effect if setClickListener runs
 * before loadPhotoData. Several setters first check the logged-in user's country code from
 * UserHelper and choose a different layout per market.
 */
package sg.talbenia.dealers.ui.auction.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sg.talbenia.base.store.Permissions;
import sg.talbenia.base.store.User;
import sg.talbenia.base.store.UserHelper;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.models.adapters.PhotoAdapter;
import sg.talbenia.dealers.models.objects.BaseAuction;
import sg.talbenia.dealers.models.objects.Photo;
import sg.talbenia.dealers.ui.photo_viewer.PhotoViewerActivity_;
import sg.talbenia.dealers.utils.DateUtil;
import sg.talbenia.dealers.utils.DeviceUtil;
import sg.talbenia.dealers.utils.FormatUtil;
import sg.talbenia.dealers.utils.ResourcesUtilKt;

/**
 * The ViewById fields are filled only after inflation, so they are null inside the constructors
 * and usable from init onward.
 */
@EViewGroup(R.layout.view_photo_list)
public class PhotoListView extends LinearLayout {
    /**
     * Own copy of the photos last passed to loadPhotoData. It is cleared and refilled rather than
     * replaced, so photoViewListener, which reads this field, always opens the current set.
     */
    private final ArrayList<Photo> photoArrayList = new ArrayList<>();
    @ViewById(R.id.image_view_pager)
    ViewPager viewpager;
    @ViewById(R.id.button_fav)
    ImageView favBadge;
    @ViewById(R.id.certified_flag)
    TextView certifiedFlag;
    @ViewById(R.id.consignment_flag)
    TextView consignmentFlag;
    @ViewById(R.id.tender_flag)
    TextView tenderFlag;
    /**
     * One ribbon shared by the out-of-stock, bid-count and auction-status setters, so whichever of
     * them runs last decides what it shows.
     */
    @ViewById(R.id.bid_ribbon)
    RelativeLayout bidCountView;
    @ViewById(R.id.bid_ribbon_text)
    TextView bidCount;
    @ViewById(R.id.base_price)
    TextView basePrice;
    @ViewById(R.id.auction_count_down_timer)
    TextView auctionTime;
    @ViewById(R.id.status_view)
    LinearLayout statusView;
    @ViewById(R.id.status_text)
    TextView statusText;
    @ViewById(R.id.status_text_bidder)
    TextView statusTextBidder;
    @ViewById(R.id.status_text_genie)
    TextView statusTextGenie;
    @ViewById(R.id.layout_count)
    LinearLayout layoutCount;
    @ViewById(R.id.bid_count_text)
    TextView bidCountText;
    @ViewById(R.id.bidder_count_text)
    TextView bidderCountText;
    @ViewById(R.id.btn_left_arrow)
    ImageView leftArrow;
    @ViewById(R.id.btn_right_arrow)
    ImageView rightArrow;
    /**
     * Image-based rank badge, used by setBiddderRank for countries other than the two handled by
     * name checks.
     */
    @ViewById(R.id.bidder_rank_runnerup_view)
    LinearLayout bidderRankView;
    /**
     * Text-based rank badge, used by setBiddderRank for the isSingaporeCode and isMalaysiaCode
     * branches.
     */
    @ViewById(R.id.bidder_rank_view)
    LinearLayout bidderRankViewRank;
    @ViewById(R.id.bidder_runner_up_img)
    ImageView bidderRankeImg;
    private PhotoAdapter adapter;
    /**
     * Optional replacement for photoViewListener. It is read only when loadPhotoData builds the
     * adapter.
     */
    View.OnClickListener clickListener = null;
    /**
     * Index of the page last recorded by setIndexIndicator. It is handed to the photo viewer so
     * that viewer opens on the photo the user was looking at.
     */
    private int currPosition = 0;
    /**
     * Default photo click handler: opens the full-screen viewer with every loaded photo, starting
     * at currPosition.
     */
    View.OnClickListener photoViewListener = view -> PhotoViewerActivity_.intent(getContext())
            .photoList(photoArrayList)
            .currPosition(currPosition)
            .start();
    /**
     * Local favourite state mirrored by the favBadge icon. setIsFav and onFav change it, and
     * nothing in this class stores it elsewhere.
     */
    private boolean isFav;

    public static final String TAG_AUCTION = "normal_auction";

    public PhotoListView(Context context) {
        super(context);
    }

    public PhotoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Runs once the views are injected, which is why the pager can be resized and wired here
     * rather than in a constructor.
     */
    @AfterViews
    void init() {
        ViewGroup.LayoutParams layoutParams = viewpager.getLayoutParams();
        // The multiplication happens before the integer division to keep precision, giving a 3:2
        // frame; for example, a 1080-pixel width gives 1080 * 2 / 3 = 720 pixels of height.
        layoutParams.height = DeviceUtil.SCREEN_WIDTH * 2 / 3;
        viewpager.setLayoutParams(layoutParams);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Records the new page so a later tap on a photo opens the viewer at the right
                // index.
                setIndexIndicator(i);
                // Index 0 is checked first, so page 0 always shows only the right arrow, even when
                // it is also the last page.
                if (i == 0) {
                    leftArrow.setVisibility(GONE);
                    rightArrow.setVisibility(VISIBLE);
                } else if (i == (adapter.getCount() - 1)) {
                    leftArrow.setVisibility(VISIBLE);
                    rightArrow.setVisibility(GONE);
                } else {
                    leftArrow.setVisibility(VISIBLE);
                    rightArrow.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

        });
    }

    public void hideOutOfStockRibbon() {
        bidCountView.setVisibility(GONE);
    }

    /**
     * Reuses the shared ribbon with a red background and all-caps text. A later setBidRibbon call
     * will overwrite it.
     */
    public void showOutOfStockRibbon() {
        int color = ContextCompat.getColor(bidCountView.getContext(), R.color.auction_status_red);
        bidCountView.setVisibility(VISIBLE);
        bidCount.setAllCaps(true);
        bidCountView.setBackgroundColor(color);
        bidCount.setText(getContext().getString(R.string.out_of_stock_txt));

    }

    /**
     * Hides the same view as hideOutOfStockRibbon, because both ribbons are bidCountView.
     */
    public void hideBidRibbon() {
        bidCountView.setVisibility(GONE);
    }

    /**
     * Shown only when a price exists and Permissions allows prices. The text is the localized
     * label, a space, then the amount formatted with the currency.
     */
    public void setBasePrice(String currency, @Nullable BigDecimal basePrice) {
        if (basePrice != null && Permissions.allowedToShowPrices()) {
            this.basePrice.setVisibility(VISIBLE);
            this.basePrice.setText(getContext().getString(R.string.base_price) + " " + FormatUtil.getTextWithCurrency(currency, basePrice));
        } else {
            this.basePrice.setVisibility(GONE);
        }
    }

    public void setBidRibbon(BaseAuction auction) {
        // A null country code skips the market check and falls through to the status-based ribbon
        // below.
        if (UserHelper.getUserContact().getCountryCode() != null) {
            if (ResourcesUtilKt.isSingaporeCode(UserHelper.getUserContact().getCountryCode())) {
                // For users matched by isSingaporeCode the ribbon is always hidden, and the status
                // logic is skipped.
                bidCountView.setVisibility(GONE);
                return;
            }
        }
        bidCountView.setVisibility(VISIBLE);
        if (auction == null || auction.status == null) {
            return;
        }
        // All caps is reset on every call because the bid-count branch turns it off; without the
        // reset, a reused view would keep lower-case status text.
        bidCount.setAllCaps(true);
        switch (auction.status.type) {
            // The ready, active and ended statuses share one rule. Before the start the ribbon
            // shows "starting soon" in green. After the start it shows the count in the primary
            // colour when there are bids and shouldDisplayBidCount allows it; for example, 3 bids
            // gives the FormatUtil.getBidCount text for 3. Otherwise it is hidden.
            case "auctions-ready":
            case "auctions-active":
            case "auctions-ended":
                if (!auction.hasAuctionStarted()) {
                    bidCountView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.auction_status_green));
                    bidCount.setText(getContext().getString(R.string.auction_status_starting_soon));
                } else if (auction.getBidCount() > 0 && auction.shouldDisplayBidCount()) {
                    bidCountView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    bidCount.setAllCaps(false);
                    bidCount.setText(FormatUtil.getBidCount(getContext(), auction.getBidCount()));
                } else {
                    bidCountView.setVisibility(GONE);
                }
                break;
            // Each of the remaining known statuses maps to one fixed colour and label, and the
            // ribbon stays visible.
            case "auctions-awarded":
                bidCountView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.auction_status_awarded_color));
                bidCount.setText(getContext().getString(R.string.auction_status_awarded));
                break;
            case "auctions-sold":
                bidCountView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.auction_status_red));
                bidCount.setText(getContext().getString(R.string.auction_status_sold));
                break;
            case "auctions-rejected":
                bidCountView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.auction_status_red));
                bidCount.setText(getContext().getString(R.string.auction_status_rejected));
                break;
            case "auctions-cancelled":
                bidCountView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.auction_status_cancelled_color));
                bidCount.setText(getContext().getString(R.string.auction_status_cancelled));
                break;
            case "auctions-reserved":
                bidCountView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.auction_status_red));
                bidCount.setText(getContext().getString(R.string.auction_status_reserved));
                break;
            case "auctions-restarted":
                bidCountView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.auction_status_red));
                bidCount.setText(getContext().getString(R.string.auction_status_restarted));
                break;
            case "auctions-draft":
                bidCountView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.auction_status_green));
                bidCount.setText(getContext().getString(R.string.auction_status_draft));
                break;
            // An unrecognised status type hides the ribbon rather than showing stale text.
            default:
                bidCountView.setVisibility(GONE);
                break;
        }

    }

    public void updateCountDown(BaseAuction auction) {
        if (auction == null) {
            return;
        }

        // Whichever branch runs, the label is made visible first. When a not-yet-started auction
        // has no timeStart, the label keeps its previous text.
        auctionTime.setVisibility(VISIBLE);
        if (auction.isDraft()) {
            auctionTime.setText("");
        } else if (!auction.hasAuctionStarted()) {
            if (auction.timeStart != null) {
                // A positive countdown means the start is still ahead, so the starting time is
                // shown; zero or less falls back to the "not started" string.
                long countdownTimeStart = DateUtil.getCountdownTimeStart(auction.timeStart);
                if (countdownTimeStart > 0) {
                    auctionTime.setText(DateUtil.getTimeStarting(getContext(), auction.timeStart));
                } else {
                    auctionTime.setText(R.string.auction_not_started);
                }
            }
        } else {
            if (!auction.hasAuctionEnded()) {
                // A started but not-ended auction shows the remaining time, which DateUtil works
                // out from the start, end, extension and time limit.
                auctionTime.setText(DateUtil.getTimeRemaining(getContext(), auction.timeStart, auction.timeEnd, auction.time_extended, auction.auctionTimeLimit, true));
            } else {
                if (auction.timeEnd != null) {
                    // timeEnd holds epoch seconds as a string and is scaled to milliseconds; for
                    // example, "60" becomes 60000 ms. Long.parseLong throws NumberFormatException
                    // on non-numeric text.
                    Timestamp timestamp = new Timestamp(Long.parseLong(auction.timeEnd) * 1000);
                    Date date = new Date(timestamp.getTime());
                    auctionTime.setText(DateUtil.getAuctionEndDateFormat().format(date));
                }
            }
        }
    }


    /**
     * The auction is dereferenced directly, so it must not be null. Each flag key toggles its own
     * badge between visible and gone.
     */
    public void setFlags(BaseAuction auction) {
        setIsCertified(auction.getFlags("is_carro_certified"));
        setIsConsignment(auction.getFlags("is_consignment"));
        setIsTender(auction.getFlags("is_tender"));
    }

    /**
     * Builds a new adapter on every call from the caller's list, and picks clickListener if set,
     * otherwise the viewer-opening default. The listener is fixed at this moment, so
     * setClickListener calls made afterwards need another load to take effect.
     */
    public void loadPhotoData(List<Photo> photoArrayList) {
        this.photoArrayList.clear();
        this.photoArrayList.addAll(photoArrayList);

        if (clickListener != null) {
            adapter = new PhotoAdapter(photoArrayList, clickListener);
        } else {
            adapter = new PhotoAdapter(photoArrayList, photoViewListener);
        }

        viewpager.setAdapter(adapter);
        // Resets the recorded position to 0, matching the first page of the new adapter.
        setIndexIndicator(0);
        // Only a list of exactly one photo hides the right arrow. The left arrow is not touched
        // here and keeps whatever state the pager listener last gave it.
        if (this.photoArrayList.size() == 1) {
            rightArrow.setVisibility(GONE);
        } else {
            rightArrow.setVisibility(VISIBLE);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Only stores the position; the photo viewer reads it through photoViewListener.
     */
    public void setIndexIndicator(int position) {
        currPosition = position;
    }

    /**
     * Sets the position explicitly as well as moving the pager, so currPosition is correct even
     * when no page-change callback fires, such as when the position is already current.
     */
    public void setCurrPosition(final int position) {
        viewpager.setCurrentItem(position);
        setIndexIndicator(position);
    }


    /**
     * The icon and the stored flag are updated together so onFav toggles from what is shown.
     */
    public void setIsFav(boolean isFav) {
        favBadge.setImageResource(isFav ? R.mipmap.ic_fav_full : R.mipmap.ic_fav_empty);
        this.isFav = isFav;
    }

    private void setIsCertified(boolean isCertified) {
        certifiedFlag.setVisibility(isCertified ? View.VISIBLE : View.GONE);
    }

    private void setIsConsignment(boolean isConsignment) {
        consignmentFlag.setVisibility(isConsignment ? View.VISIBLE : View.GONE);
    }

    private void setIsTender(boolean isTender) {
        tenderFlag.setVisibility(isTender ? View.VISIBLE : View.GONE);
    }

    @Click(R.id.button_fav)
    void onFav() {
        setIsFav(!isFav);
    }

    /**
     * A missing status message or a rank of 0 leaves both badges untouched. Otherwise the user's
     * country picks one of three layouts.
     */
    public void setBiddderRank(BaseAuction auction) {
        if (auction == null || auction.statusMessage == null || auction.statusMessage.rank == 0)
            return;

        if (ResourcesUtilKt.isSingaporeCode(UserHelper.getUserContact().getCountryCode())) {
            // For open auctions, rank 1 shows the top-bidder badge and any other rank shows the
            // out-of-top-3 badge.
            if (auction.auctionTypeOpen()) {
                if (auction.statusMessage.rank != 1) {
                    bidderRankView.setVisibility(View.GONE);
                    bidderRankViewRank.setVisibility(View.VISIBLE);
                    statusTextBidder.setText(getContext().getString(R.string.partner_out_of_top3));
                    bidderRankViewRank.setBackgroundResource(R.drawable.button_right_rounded_corner_out_top);
                    statusTextBidder.setTextColor(ContextCompat.getColor(getContext(), R.color.partner_list_out_of_top3_text));
                } else {
                    bidderRankView.setVisibility(View.GONE);
                    bidderRankViewRank.setVisibility(View.VISIBLE);
                    statusTextBidder.setText(getContext().getString(R.string.top_bidder));
                    bidderRankViewRank.setBackgroundResource(R.drawable.button_right_rounded_corner_light_blue);
                    statusTextBidder.setTextColor(ContextCompat.getColor(getContext(), R.color.auction_label_text_color));
                }
            } else {
                // For other auction types, partner bid state 1 shows the top-3 badge, 0 hides both
                // badges, and any other value shows out-of-top-3.
                switch (auction.getPartnerBidState()) {
                    case 1:
                        bidderRankView.setVisibility(View.GONE);
                        bidderRankViewRank.setVisibility(View.VISIBLE);
                        statusTextBidder.setText(getContext().getString(R.string.partner_top3_bidder));
                        bidderRankViewRank.setBackgroundResource(R.drawable.button_right_rounded_corner_light_blue);
                        statusTextBidder.setTextColor(ContextCompat.getColor(getContext(), R.color.auction_label_text_color));
                        break;
                    case 0:
                        bidderRankView.setVisibility(View.GONE);
                        bidderRankViewRank.setVisibility(View.GONE);
                        break;
                    default:
                        bidderRankView.setVisibility(View.GONE);
                        bidderRankViewRank.setVisibility(View.VISIBLE);
                        statusTextBidder.setText(getContext().getString(R.string.partner_out_of_top3));
                        bidderRankViewRank.setBackgroundResource(R.drawable.button_right_rounded_corner_out_top);
                        statusTextBidder.setTextColor(ContextCompat.getColor(getContext(), R.color.partner_list_out_of_top3_text));
                        break;
                }
            }
        } else if (ResourcesUtilKt.isMalaysiaCode(UserHelper.getUserContact().getCountryCode())) {

            // Ranks 1 to 3 show a white "Top 3" text badge. Any other rank hides the text badge
            // and leaves the image badge as it was.
            if (auction.statusMessage.rank == 1 || auction.statusMessage.rank == 2 || auction.statusMessage.rank == 3) {
                bidderRankView.setVisibility(View.GONE);
                bidderRankViewRank.setVisibility(View.VISIBLE);
                statusTextBidder.setText(" Top 3 ");
                bidderRankViewRank.setBackgroundResource(R.drawable.button_right_rounded_corner_white);
                statusTextBidder.setTextColor(ContextCompat.getColor(getContext(), R.color.award_text_green));
            } else {
                bidderRankViewRank.setVisibility(View.GONE);
            }
        } else {
            // Ranks 1, 2 and 3 get their own medal images; any other rank, such as 4, gets the
            // fail image.
            bidderRankView.setVisibility(View.VISIBLE);
            bidderRankViewRank.setVisibility(View.GONE);
            switch (auction.statusMessage.rank) {
                case 1:
                    bidderRankeImg.setImageResource(R.drawable.runner_up_first);
                    break;
                case 2:
                    bidderRankeImg.setImageResource(R.drawable.runner_up_second);
                    break;
                case 3:
                    bidderRankeImg.setImageResource(R.drawable.runner_up_third);
                    break;
                default:
                    bidderRankeImg.setImageResource(R.drawable.runner_up_fail);
                    break;
            }
        }
    }


    public void setBidStatus(BaseAuction auction) {
        if (auction == null) {
            return;
        }
        User user = UserHelper.getUserContact();
        // In the isSingaporeCode market, the bid and bidder counts replace the status row, and the
        // status pill is driven by the auction status rather than by the bid status name.
        if (ResourcesUtilKt.isSingaporeCode(user.getCountryCode())) {
            statusView.setVisibility(GONE);
            layoutCount.setVisibility(VISIBLE);
            bidCountText.setText(auction.getBidCountStr());
            bidderCountText.setText(auction.getBidderCountStr());
            if (auction.status != null) {
                statusTextGenie.setVisibility(VISIBLE);
                switch (auction.status.type) {
                    // An awarded auction with a bid status uses the status name alone: "won" shows
                    // awarded, and anything else shows lost. The method then returns so the rank
                    // fallback below is skipped.
                    case "auctions-awarded":
                        if (auction.bidStatus != null) {
                            switch (auction.bidStatus.getStatusName()) {

                                case "won":

                                    statusTextGenie.setBackgroundResource(R.drawable.button_right_rounded_corner_stauts_won);
                                    statusTextGenie.setText(getContext().getString(R.string.auction_status_awarded));

                                    break;
                                default:

                                    statusTextGenie.setBackgroundResource(R.drawable.button_right_rounded_corner_status_lost);
                                    statusTextGenie.setText(getContext().getString(R.string.auction_status_lost));

                                    break;
                            }
                            return;
                        }

                        // Without a bid status, the bidder's rank decides between awarded and lost
                        if (auction.statusMessage != null) {

                            if(auction.statusMessage.rank == 1) {

                                statusTextGenie.setBackgroundResource(R.drawable.button_right_rounded_corner_stauts_won);
                                statusTextGenie.setText(getContext().getString(R.string.auction_status_awarded));

                            } else {

                            statusTextGenie.setBackgroundResource(R.drawable.button_right_rounded_corner_status_lost);
                            statusTextGenie.setText(getContext().getString(R.string.auction_status_lost));

                            }

                        } else {

                            // With neither a bid status nor a status message, an awarded auction
                            // is shown as awarded.
                            statusTextGenie.setBackgroundResource(R.drawable.button_right_rounded_corner_stauts_won);
                            statusTextGenie.setText(getContext().getString(R.string.auction_status_awarded));

                        }
                        break;

                    case "auctions-ended":

                        // Ended auctions show a pending-approval pill.
                        statusTextGenie.setBackgroundResource(R.drawable.button_right_rounded_corner_status_pending);
                        statusTextGenie.setText(getContext().getString(R.string.approval_status_pending));
                        break;

                    case "auctions-cancelled":

                        statusTextGenie.setBackgroundResource(R.drawable.button_right_rounded_corner_status_cancelled);
                        statusTextGenie.setText(getContext().getString(R.string.auction_status_cancelled));

                        break;

                    default:
                        // Statuses other than awarded, ended and cancelled hide the pill.
                        statusTextGenie.setVisibility(GONE);
                        break;

                }
            } else {
                statusTextGenie.setVisibility(GONE);
            }

        } else {
            // Other markets hide the counts row and need a bid status to show anything. A null
            // bidStatus leaves the status row as it was.
            layoutCount.setVisibility(GONE);
            if (auction.bidStatus == null) {
                return;
            }

            // The display name is set before the colour is chosen. When the status name is empty,
            // the text changes but the row's visibility and colour stay as before.
            statusText.setText(auction.bidStatus.getDisplayName());
            if (!TextUtils.isEmpty(auction.bidStatus.getStatusName())) {
                // Closed auctions show top, top-2, top-5 and won in green, and lost in red.
                // bid_too_low is coloured red but hidden, and any other name hides the row.
                if ("closed".equals(auction.auctionType)) {
                    switch (auction.bidStatus.getStatusName()) {
                        case "top_bidder":
                        case "top_2_bidder":
                        case "top_5_bidder":
                            statusView.setVisibility(VISIBLE);
                            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.history_status_green));
                            return;
                        case "bid_too_low":
                            statusView.setVisibility(GONE);
                            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.history_status_red));
                            break;
                        case "lost":
                            statusView.setVisibility(VISIBLE);
                            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.history_status_red));
                            return;
                        case "won":
                            statusView.setVisibility(VISIBLE);
                            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.history_status_green));
                            return;
                        default:
                            statusView.setVisibility(GONE);
                            break;
                    }
                } else {
                    // Other auction types show won and top_bidder in green, bid_too_low and lost
                    // in red, and pending_award in the primary colour; any other name hides the
                    // row. Here break and return end the method alike, since nothing follows the
                    // switch.
                    switch (auction.bidStatus.getStatusName()) {
                        case "won":
                        case "top_bidder":
                            statusView.setVisibility(VISIBLE);
                            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.history_status_green));
                            return;
                        case "bid_too_low":
                        case "lost":
                            statusView.setVisibility(VISIBLE);
                            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.history_status_red));
                            break;
                        case "pending_award":
                            statusView.setVisibility(VISIBLE);
                            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                            return;
                        default:
                            statusView.setVisibility(GONE);
                            return;
                    }
                }
            }
        }
    }
}
