/*
 * A wide listing row for an auction. Field binding is done by HistoryListingItemViewHolder, while
 * the live countdown is driven here. While the row is attached and the auction has not ended, a
 * CountDownTimer calls the holder's updateCountDown every second. Detaching or unbinding cancels
 * the timer and clears the field.
 */
package sg.talbenia.dealers.models.adapters;

import android.os.CountDownTimer;
import android.view.View;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.models.adapters.viewholders.HistoryListingItemViewHolder;
import sg.talbenia.dealers.models.objects.Auction;

public class HistoryListingItem extends AbstractItem<HistoryListingItemViewHolder> {

    /**
     * Non-null only between an attach and the next detach or unbind.
     */
    private CountDownTimer countDownTimer;
    private final Auction history;

    public HistoryListingItem(Auction history) {
        this.history = history;
    }

    public String getAuctionId() {
        // Null when the item was built without an auction.
        return this.history != null ? this.history.auctionId : null;
    }

    @Override
    public HistoryListingItemViewHolder getViewHolder(View v) {
        return new HistoryListingItemViewHolder(v);
    }

    @Override
    public void bindView(HistoryListingItemViewHolder holder, List payloads) {
        super.bindView(holder, payloads);

        if (this.history != null) {
            holder.setHistoryData(history);
        }
    }

    @Override
    public void unbindView(HistoryListingItemViewHolder holder) {
        // Stops the timer when the holder is unbound, even if no detach call comes first.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void attachToWindow(HistoryListingItemViewHolder holder) {
        super.attachToWindow(holder);

        // Ended auctions get no timer, so their row is not refreshed each second.
        if (history.hasAuctionEnded()) {
            return;
        }

        // Cancels a timer left from an earlier attach so two timers never tick into the same
        // holder.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Refreshes the countdown every second while the item is on screen
        countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            public void onTick(long millisUntilFinished) {
                holder.updateCountDown();
            }

            public void onFinish() {
            }
        }.start();
    }

    @Override
    public void detachFromWindow(HistoryListingItemViewHolder holder) {
        super.detachFromWindow(holder);

        // Clearing the field keeps the next attach from cancelling a timer that has already
        // stopped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_wide_listing_item;
    }

    @Override
    public int getType() {
        return 0;
    }
}
