/*
 * Binds the content_upload_id_auction_view layout to a LinearLayout root plus four children: one
 * CustomFont, two TextFields and one SpinnerFields. inflate creates the tree from the layout
 * resource and delegates to bind, which finds each child by id and returns a binding only when all
 * four exist. A missing child makes bind throw with that child's resource name.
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
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentUploadIdAuctionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnMoreAuctionDetails;

  @NonNull
  public final TextFields editPurchasePrice;

  @NonNull
  public final TextFields editStartPrice;

  @NonNull
  public final SpinnerFields spinnerAllowPurchaseNow;

  private ContentUploadIdAuctionViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnMoreAuctionDetails, @NonNull TextFields editPurchasePrice,
      @NonNull TextFields editStartPrice, @NonNull SpinnerFields spinnerAllowPurchaseNow) {
    this.rootView = rootView;
    this.btnMoreAuctionDetails = btnMoreAuctionDetails;
    this.editPurchasePrice = editPurchasePrice;
    this.editStartPrice = editStartPrice;
    this.spinnerAllowPurchaseNow = spinnerAllowPurchaseNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadIdAuctionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadIdAuctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so its return value is the layout root that
    // bind expects. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.content_upload_id_auction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadIdAuctionViewBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the failure path can report it.
    int id;
    // A break anywhere in this block skips the construction and lands on the exception below.
    missingId: {
      id = R.id.btn_more_auction_details;
      CustomFont btnMoreAuctionDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreAuctionDetails == null) {
        break missingId;
      }

      id = R.id.edit_purchase_price;
      TextFields editPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (editPurchasePrice == null) {
        break missingId;
      }

      id = R.id.edit_start_price;
      TextFields editStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (editStartPrice == null) {
        break missingId;
      }

      id = R.id.spinner_allow_purchase_now;
      SpinnerFields spinnerAllowPurchaseNow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAllowPurchaseNow == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ContentUploadIdAuctionViewBinding((LinearLayout) rootView, btnMoreAuctionDetails,
          editPurchasePrice, editStartPrice, spinnerAllowPurchaseNow);
    }
    // Names the first missing view. With both edit_start_price and spinner_allow_purchase_now
    // absent, edit_start_price is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
