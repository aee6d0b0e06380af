/*
 * Holds typed references to the views of the view_bidding_status layout: a RelativeLayout root, a
 * title text and a close image. inflate creates the layout and passes its root to bind. bind
 * checks the two children by id and builds the binding only if both are found. biddingStatusLayout
 * and getRoot both give the root view.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewBiddingStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout biddingStatusLayout;

  @NonNull
  public final CustomFont biddingStatusTitle;

  @NonNull
  public final ImageView btnBidingClose;

  private ViewBiddingStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout biddingStatusLayout, @NonNull CustomFont biddingStatusTitle,
      @NonNull ImageView btnBidingClose) {
    this.rootView = rootView;
    this.biddingStatusLayout = biddingStatusLayout;
    this.biddingStatusTitle = biddingStatusTitle;
    this.btnBidingClose = btnBidingClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBiddingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBiddingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bidding_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBiddingStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      // The root is cast first, so a root of the wrong type throws ClassCastException before any
      // child lookup. This field is not looked up, so it can never cause the missing-view
      // exception.
      RelativeLayout biddingStatusLayout = (RelativeLayout) rootView;

      id = R.id.bidding_status_title;
      CustomFont biddingStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (biddingStatusTitle == null) {
        break missingId;
      }

      id = R.id.btn_biding_close;
      ImageView btnBidingClose = ViewBindings.findChildViewById(rootView, id);
      if (btnBidingClose == null) {
        break missingId;
      }

      return new ViewBiddingStatusBinding((RelativeLayout) rootView, biddingStatusLayout,
          biddingStatusTitle, btnBidingClose);
    }
    // Only the title or close-button lookup can lead here, and id then holds whichever of the two
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
