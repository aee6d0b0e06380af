/*
 * Binds the over bidding layout: a LinearLayout root holding three CustomFont views, btn_cancel,
 * btn_confirm and content. inflate creates the tree and passes it to bind, which finds each view
 * by id in that order and throws NullPointerException naming the first one absent. The two buttons
 * are exposed as public fields, and nothing here sets their listeners.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewOverBiddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnCancel;

  @NonNull
  public final CustomFont btnConfirm;

  @NonNull
  public final CustomFont content;

  private ViewOverBiddingBinding(@NonNull LinearLayout rootView, @NonNull CustomFont btnCancel,
      @NonNull CustomFont btnConfirm, @NonNull CustomFont content) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverBiddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverBiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and attaching is done manually; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_over_bidding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverBiddingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      CustomFont btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // For example, if btn_confirm is missing, btn_cancel has already been found, id becomes
      // R.id.btn_confirm, and the lookup returns null. The block then breaks, so the message names
      // btn_confirm and content is never looked up.
      id = R.id.btn_confirm;
      CustomFont btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.content;
      CustomFont content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ViewOverBiddingBinding((LinearLayout) rootView, btnCancel, btnConfirm, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
