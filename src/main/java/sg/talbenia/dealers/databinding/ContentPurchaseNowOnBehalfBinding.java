/*
 * Binds the content_purchase_now_on_behalf layout: a LinearLayout root holding a RelativeLayout
 * buy_now_btn, CustomFont views for buy_now_price, est_depre, title and tnc, and a TextFields view
 * under spinner_behalf. inflate builds the tree and passes it to bind. bind resolves all six
 * children by id and throws on the first one absent, so every field of a constructed binding
 * refers to a view in that tree.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentPurchaseNowOnBehalfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buyNowBtn;

  @NonNull
  public final CustomFont buyNowPrice;

  @NonNull
  public final CustomFont estDepre;

  /**
   * Typed as the app's TextFields, so the view with id spinner_behalf must be that class or a
   * subclass, or bind fails on the assignment with ClassCastException.
   */
  @NonNull
  public final TextFields spinnerBehalf;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final CustomFont tnc;

  /**
   * Private so instances come only from bind, once all six lookups have succeeded.
   */
  private ContentPurchaseNowOnBehalfBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buyNowBtn, @NonNull CustomFont buyNowPrice,
      @NonNull CustomFont estDepre, @NonNull TextFields spinnerBehalf, @NonNull CustomFont title,
      @NonNull CustomFont tnc) {
    this.rootView = rootView;
    this.buyNowBtn = buyNowBtn;
    this.buyNowPrice = buyNowPrice;
    this.estDepre = estDepre;
    this.spinnerBehalf = spinnerBehalf;
    this.title = title;
    this.tnc = tnc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPurchaseNowOnBehalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPurchaseNowOnBehalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent is used only for layout params; attachment is false here and done by addView below,
    // so the binding's root stays the inflated layout root.
    View root = inflater.inflate(R.layout.content_purchase_now_on_behalf, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPurchaseNowOnBehalfBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first failure breaks to the error path with id still set.
    // For example, if buy_now_btn is found but buy_now_price is not, the message names
    // buy_now_price and est_depre onward are never searched.
    missingId: {
      id = R.id.buy_now_btn;
      RelativeLayout buyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyNowBtn == null) {
        break missingId;
      }

      id = R.id.buy_now_price;
      CustomFont buyNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyNowPrice == null) {
        break missingId;
      }

      id = R.id.est_depre;
      CustomFont estDepre = ViewBindings.findChildViewById(rootView, id);
      if (estDepre == null) {
        break missingId;
      }

      id = R.id.spinner_behalf;
      TextFields spinnerBehalf = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBehalf == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tnc;
      CustomFont tnc = ViewBindings.findChildViewById(rootView, id);
      if (tnc == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ContentPurchaseNowOnBehalfBinding((LinearLayout) rootView, buyNowBtn, buyNowPrice,
          estDepre, spinnerBehalf, title, tnc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
