/*
 * Holds typed references to the views of the view_bidding_list layout, whose root is a
 * RelativeLayout. inflate creates the layout and passes its root to bind. bind finds each child by
 * id and throws if one is missing, so an instance exists only with all fields set. The rlBg field
 * refers to the root itself rather than to a child.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewBiddingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont name;

  @NonNull
  public final CustomFont price;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Typed as a plain View, so the lookup accepts whatever view type carries this id.
   */
  @NonNull
  public final View view;

  @NonNull
  public final CustomFont yourself;

  private ViewBiddingListBinding(@NonNull RelativeLayout rootView, @NonNull CustomFont name,
      @NonNull CustomFont price, @NonNull RelativeLayout rlBg, @NonNull View view,
      @NonNull CustomFont yourself) {
    this.rootView = rootView;
    this.name = name;
    this.price = price;
    this.rlBg = rlBg;
    this.view = view;
    this.yourself = yourself;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBiddingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBiddingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent, but the root is added to it only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.view_bidding_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBiddingListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.name;
      CustomFont name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      CustomFont price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // rlBg is the root itself, taken by cast rather than by lookup, so it can never be the
      // missing view. A root that is not a RelativeLayout fails here with a ClassCastException,
      // before the view and yourself lookups run.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.yourself;
      CustomFont yourself = ViewBindings.findChildViewById(rootView, id);
      if (yourself == null) {
        break missingId;
      }

      return new ViewBiddingListBinding((RelativeLayout) rootView, name, price, rlBg, view,
          yourself);
    }
    // id holds the last id tried, which is the one whose lookup returned null, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
