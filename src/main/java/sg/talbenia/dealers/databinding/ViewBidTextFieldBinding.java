/*
 * Binds the view_bid_text_field layout: two ImageButtons, an EditText and two CustomFont views are
 * found under the root, and the root is exposed again as parentView. Both inflate overloads feed
 * bind. bind builds the object only once every child is found, and otherwise throws
 * NullPointerException with the missing resource's name.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewBidTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMin;

  @NonNull
  public final ImageButton btnPlus;

  /**
   * Typed as EditText, so the view under edit_bid_text must be an EditText or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final EditText editBidText;

  /**
   * Same LinearLayout as rootView; it comes from the root cast in bind, not from a lookup.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final CustomFont required;

  @NonNull
  public final CustomFont title;

  private ViewBidTextFieldBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnMin,
      @NonNull ImageButton btnPlus, @NonNull EditText editBidText,
      @NonNull LinearLayout parentView, @NonNull CustomFont required, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.btnMin = btnMin;
    this.btnPlus = btnPlus;
    this.editBidText = editBidText;
    this.parentView = parentView;
    this.required = required;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBidTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBidTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs LayoutParams here. With attachToParent true it must be non-null, since
    // the view is added to it afterwards.
    View root = inflater.inflate(R.layout.view_bid_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBidTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_min, btn_plus, edit_bid_text, required, title. For example, a tree with both
    // buttons but no edit_bid_text breaks with id = R.id.edit_bid_text.
    missingId: {
      id = R.id.btn_min;
      ImageButton btnMin = ViewBindings.findChildViewById(rootView, id);
      if (btnMin == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.edit_bid_text;
      EditText editBidText = ViewBindings.findChildViewById(rootView, id);
      if (editBidText == null) {
        break missingId;
      }

      // No null check is needed: the root was given non-null, and findChildViewById would not
      // return the root itself.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.required;
      CustomFont required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewBidTextFieldBinding((LinearLayout) rootView, btnMin, btnPlus, editBidText,
          parentView, required, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
