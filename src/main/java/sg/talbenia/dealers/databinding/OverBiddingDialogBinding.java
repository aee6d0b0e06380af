/*
 * Binds the over_bidding_dialog layout to typed fields for its six required children: CustomFont
 * text views, a CheckableImageView and a nested RelativeLayout. inflate creates the tree and can
 * attach it to a parent, then calls bind. bind resolves each child by ID and throws on the first
 * one that is absent, otherwise it builds the binding through the private constructor. The root
 * must be a RelativeLayout, because bind casts to it.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.CheckableImageView;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * Holds references only; the views themselves are owned by the hierarchy under rootView.
 */
public final class OverBiddingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once from bind's non-null lookup result.
   */
  @NonNull
  public final CustomFont acceptConfirm;

  @NonNull
  public final CheckableImageView btnWatchIcon;

  @NonNull
  public final RelativeLayout confirmMessage;

  @NonNull
  public final CustomFont message;

  @NonNull
  public final CustomFont rejectOverBid;

  @NonNull
  public final CustomFont title;

  private OverBiddingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont acceptConfirm, @NonNull CheckableImageView btnWatchIcon,
      @NonNull RelativeLayout confirmMessage, @NonNull CustomFont message,
      @NonNull CustomFont rejectOverBid, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.acceptConfirm = acceptConfirm;
    this.btnWatchIcon = btnWatchIcon;
    this.confirmMessage = confirmMessage;
    this.message = message;
    this.rejectOverBid = rejectOverBid;
    this.title = title;
  }

  /**
   * Returns the RelativeLayout root given to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverBiddingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced only when attachToParent is true; with false, a null parent is allowed.
   */
  @NonNull
  public static OverBiddingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the addView below rather than by the inflater, which here only
    // uses parent to create the root's layout params.
    View root = inflater.inflate(R.layout.over_bidding_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverBiddingDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On a failed lookup, control leaves this block with id holding that ID. If confirm_message is
    // missing, id equals R.id.confirm_message, and the message and title lookups after it never
    // run.
    missingId: {
      id = R.id.accept_confirm;
      CustomFont acceptConfirm = ViewBindings.findChildViewById(rootView, id);
      if (acceptConfirm == null) {
        break missingId;
      }

      id = R.id.btn_watch_icon;
      CheckableImageView btnWatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchIcon == null) {
        break missingId;
      }

      id = R.id.confirm_message;
      RelativeLayout confirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmMessage == null) {
        break missingId;
      }

      id = R.id.message;
      CustomFont message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.reject_over_bid;
      CustomFont rejectOverBid = ViewBindings.findChildViewById(rootView, id);
      if (rejectOverBid == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OverBiddingDialogBinding((RelativeLayout) rootView, acceptConfirm, btnWatchIcon,
          confirmMessage, message, rejectOverBid, title);
    }
    // The resource name, not the raw int, goes into the NullPointerException message so the
    // missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
