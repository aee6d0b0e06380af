/*
 * Shows an end-of-auction banner for a BaseThAuction, choosing its background colour, icon, text
 * and text colour from the bid count and the status rank. init() hides the view. Each loadData
 * call decides again whether the banner appears: only when isAuctionEndDetail accepts the status
 * string does showAwardTip run. The three child fields are not looked up here. They must already
 * be set before loadData is used, because setAwardMessageView writes to them directly.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.models.objects.BaseThAuction;

public class THDetailAwardMessageView extends LinearLayout{
    /**
     * These three views are assigned from outside this class once the layout is inflated; they are
     * null before that.
     */
    RelativeLayout awardLayout;
    ImageView awardImg;
    CustomFont awardText;
    BaseThAuction auction;

    public THDetailAwardMessageView(Context context) {
        super(context);
    }

    public THDetailAwardMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public THDetailAwardMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Starts hidden so nothing shows until loadData finds an ended auction to report.
     */
    void init(){
        setVisibility(GONE);
    };

    /**
     * auction must not be null, since isAuctionEndDetail is called on it. A status that fails the
     * check hides the banner even if an earlier call had shown it.
     */
    public void loadData(BaseThAuction auction ,String status){

        this.auction = auction;
        if(auction.isAuctionEndDetail(status)){

            showAwardTip(auction);
        }else {
            setVisibility(GONE);
        }
    }

    void showAwardTip(BaseThAuction auction){
        // The no-bid case is tested first, so an auction with zero bids gets the grey no-bid
        // banner even if it also carries a rank.
        if(auction.getBidCount() == 0){
            setAwardMessageView(ContextCompat.getColor(getContext() , R.color.award_grey),
                    R.drawable.ic_icon_nobid,getResources().getString(R.string.award_no_bid_tip),
                    ContextCompat.getColor(getContext() , R.color.award_text_grey));
            setVisibility(VISIBLE);
            return;
        }
        
        // With no status message or no rank, neither branch runs and visibility is left as it was:
        // hidden after init, or still showing an earlier banner.
        if(auction.statusMessage != null && auction.statusMessage.rank != null){
            // rank 1 to 3 are the runner-up places, anything else is a failed bid
            switch (auction.statusMessage.rank){
                case 1:
                    setAwardMessageView(ContextCompat.getColor(getContext() , R.color.award_green),
                            R.drawable.runner_up_first,auction.statusMessage.message,
                            ContextCompat.getColor(getContext() , R.color.award_text_green));
                    setVisibility(VISIBLE);
                    return;
                case 2:
                    setAwardMessageView(ContextCompat.getColor(getContext() , R.color.award_green),
                            R.drawable.runner_up_second,auction.statusMessage.message,
                            ContextCompat.getColor(getContext() , R.color.award_text_green));
                    setVisibility(VISIBLE);
                    return;
                case 3:
                    setAwardMessageView(ContextCompat.getColor(getContext() , R.color.award_green),
                            R.drawable.runner_up_third,auction.statusMessage.message,
                            ContextCompat.getColor(getContext() , R.color.award_text_green));
                    setVisibility(VISIBLE);
                    return;
                // For example, rank 4 or rank 0 lands here, giving the red background, the
                // runner_up_fail icon and award_text_red text with the server message.
                default:
                    setAwardMessageView(ContextCompat.getColor(getContext() , R.color.award_red),
                            R.drawable.runner_up_fail,auction.statusMessage.message,
                            ContextCompat.getColor(getContext() , R.color.award_text_red));
                    setVisibility(VISIBLE);
            }
        }

    }

    /**
     * status is the text to display, not an auction status. color and textColor are resolved
     * colour values, and res is a drawable resource id.
     */
    private void setAwardMessageView(int color , int res , String status , int textColor){
        awardLayout.setBackgroundColor(color);
        awardImg.setImageResource(res);
        awardText.setText(status);
        awardText.setTextColor(textColor);
    }
}
