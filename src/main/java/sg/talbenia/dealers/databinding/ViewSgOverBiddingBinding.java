/*
 * Gives typed access to the view_sg_over_bidding layout: a LinearLayout root holding two
 * CustomFont views, btnConfirm and content. inflate builds the tree, optionally attaches it, and
 * passes the root to bind. bind finds both children by id and throws with the first missing id's
 * name.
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

/**
 * Instances come only from bind, so btnConfirm and content are never null.
 */
public final class ViewSgOverBiddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnConfirm;

  @NonNull
  public final CustomFont content;

  /**
   * Both parameters share a type, so bind must pass them in this order or the fields would be
   * swapped.
   */
  private ViewSgOverBiddingBinding(@NonNull LinearLayout rootView, @NonNull CustomFont btnConfirm,
      @NonNull CustomFont content) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSgOverBiddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSgOverBiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; the explicit addView attaches the root once
    // when asked.
    View root = inflater.inflate(R.layout.view_sg_over_bidding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSgOverBiddingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If btn_confirm is found but content is not, id holds R.id.content when the block is left,
    // and the message names content.
    missingId: {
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

      // The LinearLayout cast runs after both lookups succeed, so a wrong root type gives
      // ClassCastException.
      return new ViewSgOverBiddingBinding((LinearLayout) rootView, btnConfirm, content);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
