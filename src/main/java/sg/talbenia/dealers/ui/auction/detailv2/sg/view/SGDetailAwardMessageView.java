/*
 * Shows a coloured banner with an icon and message describing how an ended auction turned out, or
 * hides itself. loadData stores the auction and, when isAuctionEndDetail accepts the auction type,
 * calls showAwardTip. showAwardTip chooses one of five looks from the bid count, then the status
 * name, then either the bid status or the status message rank, and setAwardMessageView applies
 * each look. SGDetailAwardMessageView_ binds the three child fields after inflation, so loadData
 * must run after that binding.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.models.objects.BaseThAuction;

public class SGDetailAwardMessageView extends LinearLayout {
    BaseThAuction auction;
    ImageView awardImg;
    CustomFont awardText;
    RelativeLayout awardLayout;

    public SGDetailAwardMessageView(Context context) {
        super(context);
    }

    public SGDetailAwardMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SGDetailAwardMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts hidden, so nothing shows until loadData finds an ended auction with a known outcome.
     */
    void init() {
        this.setVisibility(GONE);
    }

    public void loadData(BaseThAuction auction, String auctionType) {
        this.auction = auction;
        // Any auction not ended for this auction type hides the banner.
        if (auction.isAuctionEndDetail(auctionType)) {
            showAwardTip(auction);
        } else {
            this.setVisibility(GONE);
        }
    }

    void showAwardTip(BaseThAuction auction) {
        // A zero bid count overrides every status: statusName "auctions-awarded" with a bid count
        // of 0 still gets the grey no-bid tip.
        if (auction.getBidCount() == 0) {
            setAwardMessageView(
                    ContextCompat.getColor(getContext(), R.color.award_grey),
                    R.drawable.ic_icon_nobid,
                    getResources().getString(R.string.award_no_bid_tip),
                    ContextCompat.getColor(getContext(), R.color.award_text_grey));
            this.setVisibility(VISIBLE);
        } else {
            // A switch on a String throws NullPointerException when statusName is null. Any name
            // other than the three cases hides the banner.
            switch (auction.statusName) {
                case "auctions-cancelled":
                    setAwardMessageView(
                            ContextCompat.getColor(getContext(), R.color.award_cancelled),
                            R.drawable.runner_up_cancelled_partner,
                            getContext().getString(R.string.partner_cancelled_pending_message),
                            ContextCompat.getColor(getContext(), R.color.white));
                    this.setVisibility(VISIBLE);
                    break;
                case "auctions-ended":
                    setAwardMessageView(
                            ContextCompat.getColor(getContext(), R.color.award_pending),
                            R.drawable.runner_up_pending,
                            getContext().getString(R.string.partner_award_pending_message),
                            ContextCompat.getColor(getContext(), R.color.award_text_pending));
                    this.setVisibility(VISIBLE);
                    break;
                case "auctions-awarded":
                    // bidStatus is checked first, so when both bidStatus and statusMessage are
                    // present the rank is ignored.
                    if (auction.bidStatus != null) {
                        // Only the exact name "won" gives the green look and any other name gives
                        // the red one. A null status name throws NullPointerException.
                        switch (auction.bidStatus.getStatusName()) {
                            case "won":
                                setAwardMessageView(
                                        ContextCompat.getColor(getContext(), R.color.award_green),
                                        R.drawable.runner_up_win_partner,
                                        getContext().getString(R.string.partner_win_biding_message),
                                        ContextCompat.getColor(getContext(), R.color.award_text_green));
                                break;
                            default:
                                setAwardMessageView(
                                        ContextCompat.getColor(getContext(), R.color.award_red),
                                        R.drawable.runner_up_fail_partner,
                                        getContext().getString(R.string.partner_out_of_top3_message),
                                        ContextCompat.getColor(getContext(), R.color.award_text_red));
                                break;
                        }
                        this.setVisibility(VISIBLE);
                    } else if (auction.statusMessage != null) {
                        // Example: rank 1 gives the green win look, while rank 2 or rank 4 both
                        // give the red look.
                        if (auction.statusMessage.rank == 1) {
                            setAwardMessageView(
                                    ContextCompat.getColor(getContext(), R.color.award_green),
                                    R.drawable.runner_up_win_partner,
                                    getContext().getString(R.string.partner_win_biding_message),
                                    ContextCompat.getColor(getContext(), R.color.award_text_green));
                        } else {
                            setAwardMessageView(
                                    ContextCompat.getColor(getContext(), R.color.award_red),
                                    R.drawable.runner_up_fail_partner,
                                    getContext().getString(R.string.partner_out_of_top3_message),
                                    ContextCompat.getColor(getContext(), R.color.award_text_red));
                        }
                        this.setVisibility(VISIBLE);
                    } else {
                        // An awarded auction with neither bidStatus nor statusMessage shows no
                        // banner.
                        this.setVisibility(GONE);
                    }
                    break;
                default:
                    this.setVisibility(GONE);
            }
        }
    }

    /**
     * The color values are resolved colour ints and awardImage is a drawable resource id. If this
     * runs before the child fields are bound, it throws NullPointerException.
     */
    private void setAwardMessageView(int color, int awardImage, String awardMessage, int textColor) {
        awardLayout.setBackgroundColor(color);
        awardImg.setImageResource(awardImage);
        awardText.setText(awardMessage);
        awardText.setTextColor(textColor);
    }
}
