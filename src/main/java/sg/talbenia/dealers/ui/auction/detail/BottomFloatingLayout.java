/*
 * Holds the bottom action bar of an auction detail screen and decides which of its bid, purchase,
 * call, seller-call and meet-up controls appear. setupLayout stores the auction and walks a chain
 * of checks on the auction's currency code, status, contact fields and start time. It also checks
 * the stored user's country code, membership tier, buy-it-now quota and permissions, and later
 * steps can override visibility set by earlier ones. updateCountDown fills the timer and status
 * text, and createMeetUp posts the stored auction. BottomFloatingLayout_ binds the view fields
 * after inflation, so these methods must only run once that has happened.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import sg.talbenia.base.store.Permissions;
import sg.talbenia.base.store.User;
import sg.talbenia.base.store.UserHelper;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.ResizableCallButton;
import sg.talbenia.dealers.custom.ResizableCallButtonVertical;
import sg.talbenia.dealers.models.events.MeetUpEvent;
import sg.talbenia.dealers.models.objects.Auction;
import sg.talbenia.dealers.models.objects.BaseAuction;
import sg.talbenia.dealers.utils.DateUtil;
import sg.talbenia.dealers.utils.FormatUtil;
import sg.talbenia.dealers.utils.ResourcesUtilKt;

public class BottomFloatingLayout extends LinearLayout {

    /**
     * Bound from the inflated layout by the subclass's onViewChanged; each stays null until then.
     */
    TextView purchaseNowBtn, bidAuctionBtn, userHighestBid, tagYou, countdownTimer, status;
    View floatingActionRightLayout, floatingBottomLayout, userHighestBidLayout,
            dividerLeft, dividerRight, arrangeMeetUpLayout, countdownLayout, arrange_call_layout,
            priority_purchase_layout;
    ResizableCallButton callBtn, callBtnSeller;

    ResizableCallButtonVertical teleponBtn;

    /**
     * Last auction given to setupLayout; createMeetUp posts it, or null if setupLayout has not run
     * yet.
     */
    Auction auction;

    public BottomFloatingLayout(Context context) {
        super(context);
    }

    public BottomFloatingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomFloatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupUserHighestBidInformation(BaseAuction auction) {
    }

    public void setupLayout(Auction auction, boolean showBid, boolean showPurchase, long minPurchasePrice) {

        this.auction = auction;
        callBtnSeller.setText("Call Seller");

        // Only hides here; the later purchase checks may make the button visible again.
        if (!showPurchase) {
            purchaseNowBtn.setVisibility(GONE);
        }

        // Meet-up path, taken only for a Thai-code currency, an exact "auctions-awarded" status
        // and Permissions.allowedToShowAwardBidBtn passing for the creator id. It returns early,
        // so the bid and purchase buttons and the outer bar keep whatever visibility they had.
        if (shouldShowMeetUpViewBtn(auction)) {
            arrangeMeetUpLayout.setVisibility(VISIBLE);
            floatingActionRightLayout.setVisibility(VISIBLE);
            userHighestBidLayout.setVisibility(GONE);
            callBtn.setVisibility(VISIBLE);
            callBtn.showSmallButton();

            // With seller contact shown, the seller-call row takes the place of the call button
            // and the right-hand actions.
            if (shouldShowSellerContact(auction)) {
                callBtn.setVisibility(GONE);
                userHighestBid.setVisibility(VISIBLE);
                arrange_call_layout.setVisibility(VISIBLE);
                floatingActionRightLayout.setVisibility(GONE);

            } else {
                floatingActionRightLayout.setVisibility(VISIBLE);
                callBtn.setVisibility(VISIBLE);
                userHighestBid.setVisibility(VISIBLE);
                arrange_call_layout.setVisibility(GONE);
            }
            return;

        } else {
            // getInventory() and its additionalData are dereferenced without checks; with no
            // displaySellerPhone the seller-call row stays hidden whatever the status.
            if (auction.getInventory().additionalData.displaySellerPhone == null){
                floatingActionRightLayout.setVisibility(VISIBLE);
                callBtn.setVisibility(VISIBLE);
                userHighestBid.setVisibility(VISIBLE);
                arrange_call_layout.setVisibility(GONE);
            } else if (shouldShowSellerContact(auction)) {
                callBtn.setVisibility(GONE);
                userHighestBid.setVisibility(VISIBLE);
                arrange_call_layout.setVisibility(VISIBLE);
                floatingActionRightLayout.setVisibility(GONE);
            } else {
                floatingActionRightLayout.setVisibility(VISIBLE);
                callBtn.setVisibility(VISIBLE);
                userHighestBid.setVisibility(VISIBLE);
                arrange_call_layout.setVisibility(GONE);
            }
            // When showPurchase is true, the purchase button visibility picked by
            // showPurchaseViewBtn is replaced a few lines below by the Thai-code and start-time
            // check, so that check is the one that holds.
            arrangeMeetUpLayout.setVisibility(GONE);
            showBidViewBtn(showBid);
            showPurchaseViewBtn(showPurchase);

            // Builds HTML for the bid button: the bold bid label, plus a second line with the
            // minimum price in the auction's currency only when minPurchasePrice is above zero;
            // with 0 the label stands alone.
            if (showBid) {
                StringBuilder sb = new StringBuilder();
                sb.append("<b>");
                sb.append(getContext().getString(R.string.bid_auction));
                sb.append("</b>");
                if (minPurchasePrice > 0) {
                    sb.append("<br/>");
                    sb.append("(");
                    sb.append(getContext().getString(R.string.minimum_text));
                    sb.append(" ");
                    sb.append(FormatUtil.getTextWithCurrency(auction.currencyCode, Long.valueOf(minPurchasePrice)));
                    sb.append(")");
                }
                bidAuctionBtn.setText(HtmlCompat.fromHtml(sb.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT));
            }

            if (showPurchase) {
                User user = UserHelper.getUserContact();
                // Throws NullPointerException when no user contact is stored, before any of the
                // user lookups below.
                Objects.requireNonNull(user);

                // Visible only for a user whose country code counts as Thai, and only before the
                // auction starts.
                if (ResourcesUtilKt.isThaiCode(user.getCountryCode()) && !auction.hasAuctionStarted()) {
                    purchaseNowBtn.setVisibility(VISIBLE);
                } else {
                    purchaseNowBtn.setVisibility(GONE);
                }

                // A quota of exactly 0 disables and grays the button; any other value, negatives
                // included, enables it. For a quota of 3, the text "3" is put into the buy_it_now
                // string by String.format.
                if (UserHelper.getUserContact().getBuyItNowQuota() == 0) {
                    purchaseNowBtn.setEnabled(false);
                    purchaseNowBtn.setBackgroundResource(R.drawable.button_rounded_corner_dark_gray);
                } else {
                    purchaseNowBtn.setEnabled(true);
                    purchaseNowBtn.setBackgroundResource(R.drawable.button_rounded_corner_primary);
                }

                String count = String.valueOf(UserHelper.getUserContact().getBuyItNowQuota());
                String string = String.format(getResources().getString(R.string.buy_it_now), count);

                purchaseNowBtn.setText(HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT));
                purchaseNowBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            } else {
                // Reached when showPurchase is false, so the button was hidden at the top; its
                // text is still set to the bold purchase label with the purchase price on a second
                // line.
                StringBuilder sb = new StringBuilder();
                sb.append("<b>");
                sb.append(getContext().getString(R.string.purchase_now));
                sb.append("</b>");
                sb.append("<br/>");
                sb.append("(");
                sb.append(FormatUtil.getTextWithCurrency(auction.currencyCode, Long.valueOf(auction.getPurchasePrice())));
                sb.append(")");
                purchaseNowBtn.setText(HtmlCompat.fromHtml(sb.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT));
            }

            // The whole bar goes only when neither bid nor purchase is offered and the contact
            // number is null or empty, since TextUtils.isEmpty treats both alike.
            if (showBid == false && showPurchase == false && TextUtils.isEmpty(auction.getContactNumber())) {
                floatingBottomLayout.setVisibility(GONE);
            } else {
                // Checks adminContact, not the contact number above; the call button hidden here
                // is shown again at the next step whenever bid or purchase is offered.
                if (TextUtils.isEmpty(auction.adminContact)) {
                    callBtn.setVisibility(GONE);
                }
                if (showBid == false && showPurchase == false) {
                    floatingActionRightLayout.setVisibility(GONE);
                } else {
                    callBtn.setVisibility(VISIBLE);
                    arrange_call_layout.setVisibility(GONE);
                    floatingActionRightLayout.setVisibility(VISIBLE);
                    // Right-hand actions are hidden for a started auction with purchase offered
                    // when the user lacks bid permission, and for a user without bid permission
                    // when no bid is offered.
                    if (showPurchase && auction.hasAuctionStarted() && !Permissions.allowedToBidToUser()) {
                        floatingActionRightLayout.setVisibility(GONE);
                    } else if (Permissions.allowedToBidToUser() == false && showBid == false) {
                        floatingActionRightLayout.setVisibility(GONE);
                    } else {
                        // Before the start, only tiers equal to exactly "gold" or "platinum" keep
                        // the actions, since equals is case-sensitive; after the start, every user
                        // reaching here gets them with the small call button.
                        if (auction.hasAuctionStarted() == false) {
                            //before the start only gold and platinum members get the actions
                            if ("gold".equals(UserHelper.getUserContact().getMemberShipTier())
                                    || "platinum".equals(UserHelper.getUserContact().getMemberShipTier())) {
                                //allow to call, but show small call button
                                callBtn.showSmallButton();
                                floatingActionRightLayout.setVisibility(VISIBLE);
                            } else {
                                floatingActionRightLayout.setVisibility(GONE);
                            }
                        } else {
                            callBtn.showSmallButton();
                            floatingActionRightLayout.setVisibility(VISIBLE);
                        }
                    }
                }

                // Set on every path through this branch, which undoes a GONE left by an earlier
                // call that had nothing to offer.
                floatingBottomLayout.setVisibility(VISIBLE);
            }

        }

        setupUserHighestBidInformation(auction);

    }

    private void showBidViewBtn(boolean show) {
        if (show) {
            bidAuctionBtn.setVisibility(VISIBLE);
        } else {
            bidAuctionBtn.setVisibility(GONE);
        }
    }

    /**
     * When show is false nothing changes, so earlier visibility stays. Non-Thai users see the
     * button; Thai users see it only with a tier exactly "Gold" and an auction that has not
     * started.
     */
    private void showPurchaseViewBtn(boolean show) {
        if (show) {
            if (!ResourcesUtilKt.isThaiCode(UserHelper.getUserContact().getCountryCode())) {
                purchaseNowBtn.setVisibility(VISIBLE);
            } else {
                if ("Gold".equals(UserHelper.getUserContact().getMemberShipTier())) {
                    if (auction.hasAuctionStarted()) {
                        purchaseNowBtn.setVisibility(GONE);
                    } else {
                        purchaseNowBtn.setVisibility(VISIBLE);
                    }
                } else {
                    purchaseNowBtn.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * True only when the auction's currency code counts as Thai and its status type is anything
     * but "auctions-active"; for example "auctions-awarded" gives true and "auctions-active" gives
     * false.
     */
    public boolean shouldShowSellerContact(BaseAuction auction) {
        // hidden unless the auction uses the Thai code
        if (!ResourcesUtilKt.isThaiCode(auction.currencyCode)) {
            return false;
        }

        return !"auctions-active".equals(auction.status.type);
    }

    public boolean shouldShowMeetUpViewBtn(BaseAuction auction){
        // hidden unless the auction uses the Thai code
        if (!ResourcesUtilKt.isThaiCode(auction.currencyCode)) {
            return false;
        }

        if (!"auctions-awarded".equals(auction.status.type)) {
            return false;
        }

        return Permissions.allowedToShowAwardBidBtn(auction.getCreatorId());
    }

    /**
     * A null or draft auction leaves the countdown and status text as they were.
     */
    public void updateCountDown(BaseAuction auction) {
        if(auction == null){
            return;
        }
        if (auction.isDraft()) {
            return;
        }
        // Shown first, then hidden again below for scheduled and unrecognised statuses; the timer
        // text is set either way. A null status type throws NullPointerException at the switch.
        countdownLayout.setVisibility(View.VISIBLE);
        CharSequence timer = DateUtil.getTimeRemainingWithIconBlack(getContext(), auction.timeStart, auction.timeEnd,
                auction.time_extended, auction.auctionTimeLimit);
        countdownTimer.setText(timer);

        switch (auction.status.type) {
            case "auctions-scheduled":
                countdownLayout.setVisibility(View.GONE);
                status.setText(getContext().getString(R.string.auction_status_awarded));
                break;
            // For these three statuses the text comes from hasAuctionStarted and hasAuctionEnded,
            // not from which of the three statuses it is.
            case "auctions-ready":
            case "auctions-active":
            case "auctions-ended":
                if (!auction.hasAuctionStarted()) {
                    status.setText(getContext().getString(R.string.auction_status_starting_soon));
                } else if (!auction.hasAuctionEnded()) {
                    status.setText(getContext().getString(R.string.auction_ends_in));
                } else {
                    status.setText(getContext().getString(R.string.auction_ended));
                }
                break;
            case "auctions-reserved":
                status.setText(getContext().getString(R.string.auction_status_reserved));
                break;
            case "auctions-awarded":
                status.setText(getContext().getString(R.string.auction_status_awarded));
                break;
            case "auctions-sold":
                status.setText(getContext().getString(R.string.auction_status_sold));
                break;
            case "auctions-cancelled":
                status.setText(getContext().getString(R.string.auction_status_cancelled));
                break;
            case "auctions-rejected":
                status.setText(getContext().getString(R.string.auction_status_rejected));
                break;
            case "auctions-draft":
                status.setText(getContext().getString(R.string.auction_status_draft));
                break;
            case "auctions-restarted":
                status.setText(getContext().getString(R.string.auction_status_restarted));
                break;
            // Unknown status types hide the countdown and leave the previous status text.
            default:
                countdownLayout.setVisibility(View.GONE);
                break;
        }
    }

    public void createMeetUp() {
        // Posted sticky, so a subscriber that registers afterwards still receives the latest
        // MeetUpEvent.
        EventBus.getDefault().postSticky(new MeetUpEvent(auction));
    }
}
