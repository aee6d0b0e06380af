/*
 * Binds the view_empty_state_seller layout: a RelativeLayout root, one image, three CustomFont
 * views and a bottom LinearLayout, each held as a final field. The no-parent inflate delegates to
 * the three-argument one, which inflates and then calls bind. bind can also be used on a view
 * inflated elsewhere. Fields are set only after all five lookups succeed, so callers never see a
 * partly bound instance.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class ViewEmptyStateSellerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont btnAction;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final CustomFont emptyMessageText;

  @NonNull
  public final CustomFont emptyText;

  @NonNull
  public final LinearLayout layoutBottom;

  private ViewEmptyStateSellerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont btnAction, @NonNull ImageView emptyImg,
      @NonNull CustomFont emptyMessageText, @NonNull CustomFont emptyText,
      @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.emptyImg = emptyImg;
    this.emptyMessageText = emptyMessageText;
    this.emptyText = emptyText;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the check below so that
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.view_empty_state_seller, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateSellerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order sets which id is reported. btn_action is checked first, so if both it and
      // empty_img are missing, only btn_action appears in the message.
      id = R.id.btn_action;
      // The generic result is cast to CustomFont at assignment, so a view with this id of another
      // type throws ClassCastException before it reaches the null check.
      CustomFont btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_message_text;
      CustomFont emptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      CustomFont emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewEmptyStateSellerBinding((RelativeLayout) rootView, btnAction, emptyImg,
          emptyMessageText, emptyText, layoutBottom);
    }
    // This line is reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
