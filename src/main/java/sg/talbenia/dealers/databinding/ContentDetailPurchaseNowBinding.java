/*
 * Wraps the views of the content_detail_purchase_now layout in final public fields: the
 * buy_now_btn RelativeLayout, plus the buy_now_price, depre_value, title and tnc CustomFont views.
 * Callers can reach these views without repeating lookups. Either inflate overload creates the
 * view tree and hands its root to bind. bind finds each required child by id and builds the
 * instance. Callers may also call bind directly on a tree they have already inflated. getRoot
 * returns the LinearLayout at the top of that tree.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentDetailPurchaseNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buyNowBtn;

  @NonNull
  public final CustomFont buyNowPrice;

  @NonNull
  public final CustomFont depreValue;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final CustomFont tnc;

  private ContentDetailPurchaseNowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buyNowBtn, @NonNull CustomFont buyNowPrice,
      @NonNull CustomFont depreValue, @NonNull CustomFont title, @NonNull CustomFont tnc) {
    this.rootView = rootView;
    this.buyNowBtn = buyNowBtn;
    this.buyNowPrice = buyNowPrice;
    this.depreValue = depreValue;
    this.title = title;
    this.tnc = tnc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailPurchaseNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailPurchaseNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done by the next step. Passing true with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.content_detail_purchase_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailPurchaseNowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call. Because
    // id always holds the last id tried, the thrown message names the first child that is missing.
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

      id = R.id.depre_value;
      CustomFont depreValue = ViewBindings.findChildViewById(rootView, id);
      if (depreValue == null) {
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

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ContentDetailPurchaseNowBinding((LinearLayout) rootView, buyNowBtn, buyNowPrice,
          depreValue, title, tnc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
