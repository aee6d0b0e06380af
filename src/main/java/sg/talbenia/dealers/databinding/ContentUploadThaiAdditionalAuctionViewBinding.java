/*
 * Binds the content_upload_thai_additional_auction_view layout by holding its LinearLayout root
 * and three children: the CustomFont btnSubmit, the TextFields editDateTimeStart and the
 * SpinnerFields spinnerAuctionDuration. inflate builds the view tree, attaches it only when asked,
 * and hands the root to bind. bind looks the children up in a fixed order and either constructs
 * the instance or throws with the name of the first id it could not find. All fields are final, so
 * a binding stays tied to one view tree for its whole life.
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

public final class ContentUploadThaiAdditionalAuctionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnSubmit;

  @NonNull
  public final TextFields editDateTimeStart;

  @NonNull
  public final SpinnerFields spinnerAuctionDuration;

  private ContentUploadThaiAdditionalAuctionViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnSubmit, @NonNull TextFields editDateTimeStart,
      @NonNull SpinnerFields spinnerAuctionDuration) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editDateTimeStart = editDateTimeStart;
    this.spinnerAuctionDuration = spinnerAuctionDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadThaiAdditionalAuctionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are dropped and the root stays
    // detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadThaiAdditionalAuctionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit that container; attaching
    // stays under this method's control.
    View root = inflater.inflate(R.layout.content_upload_thai_additional_auction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadThaiAdditionalAuctionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which id gets reported. For example, if btn_submit and
      // spinner_auction_duration are both absent, only btn_submit appears in the message.
      CustomFont btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (btnSubmit == null) {
        id = R.id.btn_submit;
        break missingId;
      }
      TextFields editDateTimeStart = ViewBindings.findChildViewById(rootView, R.id.edit_date_time_start);
      if (editDateTimeStart == null) {
        id = R.id.edit_date_time_start;
        break missingId;
      }
      SpinnerFields spinnerAuctionDuration = ViewBindings.findChildViewById(rootView, R.id.spinner_auction_duration);
      if (spinnerAuctionDuration == null) {
        id = R.id.spinner_auction_duration;
        break missingId;
      }
      return new ContentUploadThaiAdditionalAuctionViewBinding((LinearLayout) rootView, btnSubmit,
          editDateTimeStart, spinnerAuctionDuration);
    }
    // getResourceName gives the full name in package:type/entry form. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
