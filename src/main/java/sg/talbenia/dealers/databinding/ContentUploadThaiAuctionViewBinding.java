/*
 * Binds the content_upload_thai_auction_view layout, whose LinearLayout root must contain a
 * TextFields with id edit_reserved_price; inflate hands the root to bind, which either wraps both
 * views or throws naming that id.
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
import sg.talbenia.dealers.custom.TextFields;

public final class ContentUploadThaiAuctionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFields editReservedPrice;

  private ContentUploadThaiAuctionViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields editReservedPrice) {
    this.rootView = rootView;
    this.editReservedPrice = editReservedPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadThaiAuctionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadThaiAuctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the root is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.content_upload_thai_auction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadThaiAuctionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This is the only required child, so the missing-id path can only ever report
      // edit_reserved_price. A child with that id but another class throws ClassCastException
      // instead.
      TextFields editReservedPrice = ViewBindings.findChildViewById(rootView, R.id.edit_reserved_price);
      if (editReservedPrice == null) {
        id = R.id.edit_reserved_price;
        break missingId;
      }
      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ContentUploadThaiAuctionViewBinding((LinearLayout) rootView, editReservedPrice);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
