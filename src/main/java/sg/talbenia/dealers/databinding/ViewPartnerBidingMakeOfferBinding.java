/*
 * Binds the view_partner_biding_make_offer layout, whose root is a LinearLayout, to a holder of
 * six final child references: two ImageViews, a nested LinearLayout, an EditText and two
 * CustomFont texts. inflate builds the tree and calls bind, which finds each child in turn and
 * returns the holder, or throws a NullPointerException naming the first child ID that is absent.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

public final class ViewPartnerBidingMakeOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout layoutEst;

  @NonNull
  public final EditText partnerBid;

  @NonNull
  public final CustomFont textError;

  @NonNull
  public final CustomFont textEst;

  private ViewPartnerBidingMakeOfferBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPlus, @NonNull LinearLayout layoutEst,
      @NonNull EditText partnerBid, @NonNull CustomFont textError, @NonNull CustomFont textEst) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.layoutEst = layoutEst;
    this.partnerBid = partnerBid;
    this.textError = textError;
    this.textEst = textEst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartnerBidingMakeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartnerBidingMakeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because then it would return the parent instead of this
    // layout's root; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.view_partner_biding_make_offer, parent, false);
    // Needs a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartnerBidingMakeOfferBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path after a break can name it.
    int id;
    missingId: {
      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.layout_est;
      LinearLayout layoutEst = ViewBindings.findChildViewById(rootView, id);
      if (layoutEst == null) {
        break missingId;
      }

      id = R.id.partner_bid;
      // The found view is cast to EditText on assignment; a different widget with this ID throws
      // ClassCastException, not the missing-view error.
      EditText partnerBid = ViewBindings.findChildViewById(rootView, id);
      if (partnerBid == null) {
        break missingId;
      }

      id = R.id.text_error;
      CustomFont textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_est;
      CustomFont textEst = ViewBindings.findChildViewById(rootView, id);
      if (textEst == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast.
      return new ViewPartnerBidingMakeOfferBinding((LinearLayout) rootView, ivMinus, ivPlus,
          layoutEst, partnerBid, textError, textEst);
    }
    // The readable resource name, such as one ending in id/text_est when that child alone is
    // absent, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
