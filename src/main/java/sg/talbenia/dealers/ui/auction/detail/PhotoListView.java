/*
 * Shows an auction's photos in a ViewPager with an optional page counter, a bid-count ribbon, a
 * favourite badge, and a status box holding a status label and a countdown text. A subclass
 * assigns the child-view fields before init() runs, and init() sizes the pager and listens for
 * page changes. Callers set the detail-page and indicator flags, and optionally a click listener,
 * before loadPhotoData, because that method reads them to build the adapter and to choose between
 * the circle indicator and the text counter. currPosition follows the shown page, so the default
 * tap handler opens the photo viewer at that photo.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.configs.country.CountryLogic;
import sg.talbenia.dealers.control.InfiniteCirculatorIndicator;
import sg.talbenia.dealers.models.adapters.PhotoAdapter;
import sg.talbenia.dealers.models.objects.BaseAuction;
import sg.talbenia.dealers.models.objects.Photo;
import sg.talbenia.dealers.ui.photo_viewer.PhotoViewerActivity_;
import sg.talbenia.dealers.utils.DateUtil;
import sg.talbenia.dealers.utils.DeviceUtil;
import sg.talbenia.dealers.utils.FormatUtil;

public class PhotoListView extends LinearLayout {

    /**
     * Refilled on each loadPhotoData and handed to the photo viewer on tap.
     */
    private final ArrayList<Photo> photoArrayList = new ArrayList<Photo>();
    /**
     * Takes effect only if set before loadPhotoData, where it replaces photoViewListener as the
     * adapter's click handler.
     */
    View.OnClickListener clickListener = null;
    ViewPager viewpager;
    private PhotoAdapter adapter;
    private int currPosition = 0;
    private boolean isFav;
    ImageView favBadge;
    TextView detailPagerIndicator;
    TextView listingPagerIndicator;
    InfiniteCirculatorIndicator circleIndicator;
    RelativeLayout bidCountView;
    TextView bidCount;
    RelativeLayout auctionStatusLayout;
    TextView countDowntimer;
    TextView auctionStatus;
    /**
     * Opens the photo viewer with every loaded photo, starting at currPosition.
     */
    View.OnClickListener photoViewListener = view -> {
        PhotoViewerActivity_
                .intent(getContext())
                .photoList(PhotoListView.this.photoArrayList)
                .currPosition(PhotoListView.this.currPosition)
                .start();
    };
    private boolean showIndicator = false;
    private boolean isDetailPage = false;
    public static final String TAG_AUCTION = "normal_auction";

    public PhotoListView(Context context) {
        super(context);
    }

    public PhotoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    void init() {
        ViewGroup.LayoutParams params = viewpager.getLayoutParams();
        // Pager height is two thirds of the screen width; multiplying before dividing keeps
        // integer precision, e.g. width 1080 gives 2160 / 3 = 720, where doing 2 / 3 first would
        // give 0.
        final int height = (DeviceUtil.SCREEN_WIDTH * 2 / 3);
        params.height = height;
        viewpager.setLayoutParams(params);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setIndexIndicator(position);
                // The counter is hidden on each selection and shown again only in the branch
                // below, so it stays hidden when showIndicator is false or on a V2 detail page.
                getSelectedIndicator().setVisibility(INVISIBLE);
                if (isDetailPage && CountryLogic.Companion.getInstance().useAuctionV2()) {

                } else {
                    if (showIndicator)
                        updatePagerIndicatorWithImageText(position, adapter.getCount());
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    public void updatePagerIndicatorWithImageText(int position, int size) {
        // Position is zero-based and shown one-based: position 2 of 5 yields 3/5 after the image
        // token.
        String text = "[img src=ic_picture_white/] " + (position + 1) + "/" + size;
        getSelectedIndicator().setText(text);
        getSelectedIndicator().setVisibility(VISIBLE);
    }

    public void showPageIndicator(boolean b) {
        showIndicator = b;
    }

    public void isDetailPage(boolean b) {
        isDetailPage = b;
    }

    private TextView getSelectedIndicator() {
        // Detail and listing pages use separate TextViews, and the flag's value at call time
        // decides which one is updated or hidden.
        return isDetailPage ? detailPagerIndicator : listingPagerIndicator;
    }

    public void setBidRibbon(BaseAuction auction) {
        // Made visible first and hidden again when there is no auction or it should not show a
        // count, so the ribbon stays visible only when a count is set.
        bidCountView.setVisibility(VISIBLE);
        if (auction != null && auction.needToShowBidCount()) {
            bidCount.setAllCaps(false);
            bidCount.setText(FormatUtil.getBidCount(getContext(), auction.getBidCount()));
        } else {
            bidCountView.setVisibility(GONE);
        }
    }

    public void showAuctionStatus(BaseAuction auction) {
        // A missing auction or status hides the box, as INVISIBLE or GONE depending on
        // showAuctionStatusLayout.
        if (auction == null || auction.status == null) {
            showAuctionStatusLayout(false);
            return;
        }
        showAuctionStatusLayout(true);
        // Maps the status type to a label. An unrecognised type hides the box.
        switch (auction.status.type) {
            case "auctions-sold":
                auctionStatus.setText(getContext().getString(R.string.auction_status_sold));
                break;
            case "auctions-draft":
                auctionStatus.setText(getContext().getString(R.string.auction_status_draft));
                break;
            case "auctions-reserved":
                auctionStatus.setText(getContext().getString(R.string.auction_status_reserved));
                break;
            case "auctions-cancelled":
                auctionStatus.setText(getContext().getString(R.string.auction_status_cancelled));
                break;
            case "auctions-rejected":
                auctionStatus.setText(getContext().getString(R.string.auction_status_rejected));
                break;
            case "auctions-scheduled":
                countDowntimer.setVisibility(GONE);
                // falls through to the awarded label
            case "auctions-awarded":
                auctionStatus.setText(getContext().getString(R.string.auction_status_awarded));
                break;
            case "auctions-restarted":
                auctionStatus.setText(getContext().getString(R.string.auction_status_restarted));
                break;
            case "auctions-ended":
            case "auctions-active":
            case "auctions-ready":
                // For these types the label changes only before the auction starts; once it has
                // started, the label keeps its earlier text.
                if (!auction.hasAuctionStarted())
                    auctionStatus.setText(getContext().getString(R.string.auction_status_starting_soon));
                break;
            default:
                showAuctionStatusLayout(false);
        }
        // Reached for every non-null status, so each of them ends with the countdown GONE.
        countDowntimer.setVisibility(GONE);
    }

    public void hideBidRibbon() {
        bidCountView.setVisibility(GONE);
    }

    public void updateCountDown(BaseAuction auction) {
        // Nothing changes for a missing or draft auction; otherwise the box is requested visible
        // before the texts are chosen.
        if (auction == null || auction.isDraft()) {
            return;
        }
        showAuctionStatusLayout(true);
        if (!auction.hasAuctionStarted()) {
            // Before the start, and unless the status name is auctions-scheduled, a start time
            // gives a starting-in countdown while time remains, or a not-started label once the
            // countdown is 0 or below, whose null text clears the timer without changing its
            // visibility.
            if (auction.timeStart != null && !auction.status.name.equals("auctions-scheduled")) {
                long timeStart = DateUtil.getCountdownTimeStart(auction.timeStart);
                if (timeStart > 0)
                    setAuctionStatus(getContext().getString(R.string.auction_starting_in), DateUtil.getTimeStartingWithIcon(getContext(), auction.timeStart));
                else
                    setAuctionStatus(getContext().getString(R.string.auction_not_started), null);
            }
        } else if (!auction.hasAuctionEnded() && !auction.status.name.equals("auctions-scheduled")) {
            // A running auction shows the time remaining, but a status name of Scheduled shows the
            // end date instead.
            if (!auction.status.name.equals("Scheduled")) {
                setAuctionStatus(getContext().getString(R.string.auction_ends_in), DateUtil.getTimeRemainingWithIcon(getContext(), auction.timeStart, auction.timeEnd, auction.time_extended, auction.auctionTimeLimit));
            } else {
                if (auction.timeEnd != null) {
                    // timeEnd holds whole seconds as a decimal string, scaled to milliseconds for
                    // Date, e.g. 90 becomes 90000; a non-numeric value makes parseLong throw
                    // NumberFormatException.
                    Timestamp timestamp = new Timestamp(Long.parseLong(auction.timeEnd) * 1000);
                    java.util.Date date = new Date(timestamp.getTime());
                    setAuctionStatus(getContext().getString(R.string.auction_ended), DateUtil.getAuctionEndDateFormat().format(date));
                }
            }
        } else {
            // Reached once the auction has ended, or when it has started under status name
            // auctions-scheduled; both show the end date when one is set.
            if (auction.timeEnd != null) {
                Timestamp timestamp = new Timestamp(Long.parseLong(auction.timeEnd) * 1000);
                java.util.Date date = new Date(timestamp.getTime());
                setAuctionStatus(getContext().getString(R.string.auction_ended), DateUtil.getAuctionEndDateFormat().format(date));
            }
        }
    }

    public void setAuctionStatus(String status, String text) {
        // Empty or null text only clears the countdown and keeps its visibility; non-empty text
        // also makes it visible. The status label is replaced every time.
        if (TextUtils.isEmpty(text)) {
            countDowntimer.setText("");
        } else {
            countDowntimer.setVisibility(VISIBLE);
            countDowntimer.setText(text);
        }
        auctionStatus.setText(status);
    }

    public void showAuctionStatusLayoutAtBottom() {
        int transparentColor = ContextCompat.getColor(getContext(), R.color.transparent);
        // Each call installs fresh LayoutParams on all three views, so rules from an earlier
        // showAuctionStatusLayoutOnTop call do not carry over.
        RelativeLayout.LayoutParams firstParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        firstParams.addRule(RelativeLayout.ALIGN_BOTTOM, sg.talbenia.cva.R.id.viewpager);
        auctionStatusLayout.setLayoutParams(firstParams);
        auctionStatusLayout.setBackgroundColor(transparentColor);

        RelativeLayout.LayoutParams secondParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        secondParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        countDowntimer.setLayoutParams(secondParams);

        RelativeLayout.LayoutParams thirdParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        thirdParams.addRule(RelativeLayout.ABOVE, R.id.countdown_timer);
        thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        auctionStatus.setLayoutParams(thirdParams);
    }

    public void showAuctionStatusLayout(boolean show) {
        // On a V2 detail page the box is GONE whatever show asks for; elsewhere hiding uses
        // INVISIBLE, which keeps the box's space in the layout.
        if (isDetailPage && CountryLogic.Companion.getInstance().useAuctionV2()) {
            auctionStatusLayout.setVisibility(GONE);
        } else {
            auctionStatusLayout.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }

    public void loadPhotoData(List<Photo> photoList) {
        // The own list is refilled for the photo viewer, while the adapter gets the argument list
        // itself.
        photoArrayList.clear();
        photoArrayList.addAll(photoList);
        if (clickListener != null)
            adapter = new PhotoAdapter(photoList, clickListener);
        else
            adapter = new PhotoAdapter(photoList, photoViewListener);
        viewpager.setAdapter(adapter);
        // A new adapter starts at the first page, so the recorded position is reset to 0 to match.
        setIndexIndicator(0);
        // V2 detail pages drive the circle indicator with the photo count; other pages show the
        // text counter at the first photo only when showIndicator is set.
        if (isDetailPage && CountryLogic.Companion.getInstance().useAuctionV2()) {
            circleIndicator.setViewPager(viewpager, adapter.getCount());
        } else {
            if (showIndicator)
                updatePagerIndicatorWithImageText(0, adapter.getCount());
        }
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public void setIndexIndicator(int id) {
        // Only records the position used by photoViewListener; no indicator view is touched.
        this.currPosition = id;
    }

    public void setCurrPosition(int id) {
        // Moves the pager and records the same index, so a later tap opens the viewer at this
        // photo.
        viewpager.setCurrentItem(id);
        setIndexIndicator(id);
    }

    public void setIsFav(boolean isFav) {
        // Icon and stored flag change together, so onFav toggles from whatever was last shown.
        favBadge.setImageResource(isFav ? R.mipmap.ic_fav_full : R.mipmap.ic_fav_empty);
        this.isFav = isFav;
    }

    void onFav() {
        setIsFav(!isFav);
    }

    public void showAuctionStatusLayoutOnTop() {
        // Makes a full-width strip at the top with its own background colour; the countdown at the
        // end and the label at the start share one row.
        RelativeLayout.LayoutParams firstParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        firstParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        auctionStatusLayout.setLayoutParams(firstParams);
        auctionStatusLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.auction_status_top_bg_color));

        RelativeLayout.LayoutParams secondParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        countDowntimer.setLayoutParams(secondParams);

        RelativeLayout.LayoutParams thirdParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        auctionStatus.setLayoutParams(thirdParams);
    }
}
