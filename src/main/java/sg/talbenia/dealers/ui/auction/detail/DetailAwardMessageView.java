/*
 * Shows a coloured banner on the auction detail screen, made of a background, an icon and a
 * message, that reports either a meetup appointment state or the auction outcome. loadData stores
 * the auction and then runs the two should-show checks in turn, so the meetup tip wins over the
 * award tip. Each tip method picks colours, icon and text from the status type, passes them to
 * setAwardMessageView, and then makes the banner visible. The child views are only bound once the
 * subclass has inflated its layout, so loadData must not run before that. Both checks return false
 * unless the auction currency passes the Thai-code test.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import sg.talbenia.base.store.Permissions;
import sg.talbenia.base.store.User;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.models.objects.BaseAuction;
import sg.talbenia.dealers.models.objects.MeetUp;
import sg.talbenia.dealers.utils.FormatUtil;
import sg.talbenia.dealers.utils.ResourcesUtilKt;

public class DetailAwardMessageView extends LinearLayout {

    // Bound by the generated DetailAwardMessageView_ subclass
    ImageView awardImg;
    TextView awardText;
    RelativeLayout awardLayout;

    /**
     * Last auction passed to loadData; the should-show checks read this field rather than a
     * parameter, so they rely on loadData having set it first.
     */
    BaseAuction auction;
    User user;

    public DetailAwardMessageView(Context context) {
        super(context);
    }

    public DetailAwardMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailAwardMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Hidden until loadData decides which tip to show
    void init() {
        setVisibility(GONE);
    }

    /**
     * Paths that match no case inside showMeetupTip or showAwardTip return without touching
     * visibility, so the banner keeps the state and text it had from init or a previous call. For
     * example, a Thai auction whose awarded user passes isAwardBid but whose status is
     * "auctions-ended" leaves the banner as it was, because the award tip is never tried.
     */
    public void loadData(BaseAuction auction, User user) {
        this.auction = auction;
        this.user=user;

        if(shouldShowMeetupConfirmationTip()){
            showMeetupTip(auction);
        }else if(shouldShowAwardTip()) {
            showAwardTip(auction);
        }else { setVisibility(View.GONE);}
    }

    /**
     * True when the auction currency is Thai and either the server supplied a non-empty status
     * message or the permission check on the assignee, creator and owner ids passes. A null
     * auction or a non-Thai currency gives false before anything else is read.
     */
    public boolean shouldShowAwardTip(){
        if (auction==null) return false;

        if (!ResourcesUtilKt.isThaiCode(auction.currencyCode)) return false;

        if (auction.statusMessage!=null && !TextUtils.isEmpty(auction.statusMessage.message)) {
            return true;
        }

        // Reached only when no status message applies. A null assignee id is passed on: the
        // owner and global award permissions still allow the tip.
        String assigneeId = auction.getAssigneeId();
        if (Permissions.allowedToShowAuctionInsight(assigneeId, auction.getCreatorId(), auction.getOwnerId())) {
            return true;
        }

        return false;
    }

    /**
     * Reads auction.awarded.userProfile.userId with no null checks. Any exception along that
     * chain, including a null awarded or profile, is caught and leaves the result false, the same
     * as when isAwardBid says no.
     */
    public boolean shouldShowMeetupConfirmationTip(){
        boolean showConfirmationTip = false;
        try {
            if (auction == null) return false;
            if (!ResourcesUtilKt.isThaiCode(auction.currencyCode)) return false;
            if(Permissions.isAwardBid(auction.awarded.userProfile.userId)) showConfirmationTip = true;
        }catch (Exception e){}

        return showConfirmationTip;
    }

    /**
     * Only the "auctions-scheduled" status is handled. For it, the appointment's own status type
     * selects either a green tick with the date and time filled into the scheduled string, or a
     * red cross for a reschedule. A null appointment, or any other appointment or auction status,
     * returns with the banner unchanged.
     */
    void showMeetupTip(BaseAuction auction) {

        // A null status or an empty type hides the banner rather than leaving earlier content on
        // screen.
        if(auction.status==null || auction.status.type.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }

        if( "auctions-scheduled".equals(auction.status.type) ) {

            MeetUp appointment = auction.getAppointment();
            if (appointment==null) return;

            switch (appointment.getStatus().type) {
                case "appointment-schedule-confirmed":
                    setAwardMessageView(
                            ContextCompat.getColor(getContext(), R.color.award_green),
                            R.drawable.ic_icon_tick,
                            getResources().getString(R.string.meetup_scheduled_desc, appointment.getDate(), appointment.getTime()),
                            ContextCompat.getColor(getContext(), R.color.award_text_green)
                    );
                    setVisibility(View.VISIBLE);
                    break;
                case "appointment-rescheduled":
                    setAwardMessageView(
                            ContextCompat.getColor(getContext(), R.color.award_red),
                            R.drawable.ic_icon_cross,
                            getResources().getString(R.string.meetup_rescheduled_desc),
                            ContextCompat.getColor(getContext(), R.color.award_text_red)
                    );
                    setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    /**
     * Branches on the auction status type: ended, rejected and awarded each get a tip, and any
     * other type falls out of the switch with the banner unchanged.
     */
    void showAwardTip(BaseAuction auction){
        if(auction.status==null || auction.status.type.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        switch (auction.status.type) {
            case "auctions-ended":
                // Zero bids gives the grey no-bid tip, whatever status message is present.
                if (auction.bidCount == 0) {
                    setAwardMessageView(
                            ContextCompat.getColor(getContext(), R.color.award_grey),
                            R.drawable.ic_icon_nobid,
                            getResources().getString(R.string.award_no_bid_tip),
                            ContextCompat.getColor(getContext(), R.color.award_text_grey)
                    );
                    setVisibility(View.VISIBLE);
                } else {
                    // A missing status message or null rank leaves the banner untouched. For every
                    // rank the server message text is shown as-is.
                    if (auction.statusMessage != null && auction.statusMessage.rank != null) {

                        // The Thai test here uses the inventory's country code, not the auction
                        // currency checked in shouldShowAwardTip. In this branch ranks 1, 2 and 3
                        // each get their own drawable, and any other rank, for example 4, gets the
                        // red fail icon; the text is always the server message.
                        if (ResourcesUtilKt.isThaiCode(auction.getInventory().country.countryCode)) {
                            switch (auction.statusMessage.rank) {
                                case 1:
                                    setAwardMessageView(
                                            ContextCompat.getColor(getContext(), R.color.award_green),
                                            R.drawable.runner_up_first,
                                            auction.statusMessage.message,
                                            ContextCompat.getColor(getContext(), R.color.award_text_green)
                                    );
                                    setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    setAwardMessageView(
                                            ContextCompat.getColor(getContext(), R.color.award_green),
                                            R.drawable.runner_up_second,
                                            auction.statusMessage.message,
                                            ContextCompat.getColor(getContext(), R.color.award_text_green)
                                    );
                                    setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    setAwardMessageView(
                                            ContextCompat.getColor(getContext(), R.color.award_green),
                                            R.drawable.runner_up_third,
                                            auction.statusMessage.message,
                                            ContextCompat.getColor(getContext(), R.color.award_text_green)
                                    );
                                    setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    setAwardMessageView(
                                            ContextCompat.getColor(getContext(), R.color.award_red),
                                            R.drawable.runner_up_fail,
                                            auction.statusMessage.message,
                                            ContextCompat.getColor(getContext(), R.color.award_text_red)
                                    );
                                    setVisibility(View.VISIBLE);
                                    break;
                            }
                        } else {
                            switch (auction.statusMessage.rank) {
                                case 1:
                                    setAwardMessageView(
                                            ContextCompat.getColor(getContext(), R.color.award_green),
                                            R.drawable.runner_up_third,
                                            auction.statusMessage.message,
                                            ContextCompat.getColor(getContext(), R.color.award_text_green)
                                    );
                                case 2:
                                    setAwardMessageView(
                                            ContextCompat.getColor(getContext(), R.color.award_green),
                                            R.drawable.runner_up_third,
                                            auction.statusMessage.message,
                                            ContextCompat.getColor(getContext(), R.color.award_text_green)
                                    );
                                case 3:
                                    setAwardMessageView(
                                            ContextCompat.getColor(getContext(), R.color.award_green),
                                            R.drawable.runner_up_third,
                                            auction.statusMessage.message,
                                            ContextCompat.getColor(getContext(), R.color.award_text_green)
                                    );
                                    setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    setAwardMessageView(
                                            ContextCompat.getColor(getContext(), R.color.award_red),
                                            R.drawable.runner_up_fail,
                                            auction.statusMessage.message,
                                            ContextCompat.getColor(getContext(), R.color.award_text_red)
                                    );
                                    setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }
                }
                break;
            case "auctions-rejected":
                setAwardMessageView(
                        ContextCompat.getColor(getContext(), R.color.award_red),
                        R.drawable.ic_icon_cross,
                        getResources().getString(R.string.award_reject_tip),
                        ContextCompat.getColor(getContext(), R.color.award_text_red)
                );
                setVisibility(View.VISIBLE);
                break;
            case "auctions-awarded":
                // The amount is formatted with the auction's currency code and inserted into the
                // success string.
                if (auction.awarded != null && auction.awarded.amount != null) {
                    String amountWithCurrencyCode = FormatUtil.getTextWithCurrency(auction.currencyCode, auction.awarded.amount);
                    setAwardMessageView(
                            ContextCompat.getColor(getContext(), R.color.award_green),
                            R.drawable.ic_icon_tick,
                            getResources().getString(R.string.award_success_tip, amountWithCurrencyCode),
                            ContextCompat.getColor(getContext(), R.color.award_text_green)
                    );
                    setVisibility(View.VISIBLE);
                } else {
                    // Without an awarded amount the reject tip is shown
                    setAwardMessageView(
                            ContextCompat.getColor(getContext(), R.color.award_red),
                            R.drawable.ic_icon_cross,
                            getResources().getString(R.string.award_reject_tip),
                            ContextCompat.getColor(getContext(), R.color.award_text_red)
                    );
                    setVisibility(View.VISIBLE);
                }
                break;

        }
    }
    /**
     * Only restyles the three bound children and never changes visibility, so each caller sets
     * VISIBLE itself. Colours arrive as resolved colour ints and the icon as a drawable resource
     * id. A call before onViewChanged has bound the views hits null fields and throws.
     */
    private void setAwardMessageView(int color, int resourceId, String text, int colorText){
        awardLayout.setBackgroundColor(color);
        awardImg.setImageResource(resourceId);
        awardText.setText(text);
        awardText.setTextColor(colorText);
    }
}
