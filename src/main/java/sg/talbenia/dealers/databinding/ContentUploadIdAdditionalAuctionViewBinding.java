/*
 * Maps the content_upload_id_additional_auction_view layout onto a LinearLayout root and six
 * children: one CustomFont, two TextFields and three SpinnerFields. Both inflate overloads inflate
 * that layout resource and pass the result to bind, and bind can also be called directly on a tree
 * inflated elsewhere. Every child is required, so a successful bind yields a binding whose fields
 * are all non-null. The fields are final and set once in the private constructor, so a binding
 * always refers to the tree it was built from.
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

public final class ContentUploadIdAdditionalAuctionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnSubmit;

  @NonNull
  public final TextFields editEstDelivery;

  @NonNull
  public final TextFields editTitle;

  @NonNull
  public final SpinnerFields spinnerAuctionType;

  @NonNull
  public final SpinnerFields spinnerSellingAgentName;

  @NonNull
  public final SpinnerFields spinnerUploadingAgentName;

  private ContentUploadIdAdditionalAuctionViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnSubmit, @NonNull TextFields editEstDelivery,
      @NonNull TextFields editTitle, @NonNull SpinnerFields spinnerAuctionType,
      @NonNull SpinnerFields spinnerSellingAgentName,
      @NonNull SpinnerFields spinnerUploadingAgentName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editEstDelivery = editEstDelivery;
    this.editTitle = editTitle;
    this.spinnerAuctionType = spinnerAuctionType;
    this.spinnerSellingAgentName = spinnerSellingAgentName;
    this.spinnerUploadingAgentName = spinnerUploadingAgentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadIdAdditionalAuctionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params, and the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadIdAdditionalAuctionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that it returns the layout's root rather than the
    // parent. addView then attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.content_upload_id_additional_auction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadIdAdditionalAuctionViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the exception path after it can still read the id of
    // the lookup that failed.
    int id;
    missingId: {
      // The first null lookup decides the error. With both edit_title and spinner_auction_type
      // absent, id still holds edit_title when the break happens, so only that one is reported.
      id = R.id.btn_submit;
      CustomFont btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_est_delivery;
      TextFields editEstDelivery = ViewBindings.findChildViewById(rootView, id);
      if (editEstDelivery == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextFields editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.spinner_auction_type;
      SpinnerFields spinnerAuctionType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAuctionType == null) {
        break missingId;
      }

      id = R.id.spinner_selling_agent_name;
      SpinnerFields spinnerSellingAgentName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSellingAgentName == null) {
        break missingId;
      }

      id = R.id.spinner_uploading_agent_name;
      SpinnerFields spinnerUploadingAgentName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUploadingAgentName == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ContentUploadIdAdditionalAuctionViewBinding((LinearLayout) rootView, btnSubmit,
          editEstDelivery, editTitle, spinnerAuctionType, spinnerSellingAgentName,
          spinnerUploadingAgentName);
    }
    // Reached only through a break; getResourceName gives the package-qualified name of the
    // missing id, so the message points at a layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
