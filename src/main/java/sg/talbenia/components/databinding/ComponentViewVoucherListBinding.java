/*
 * Binds the voucher list panel layout: a RelativeLayout root with a close icon, a RecyclerView, a
 * title, a no-data text and a ProgressBar. inflate creates the tree and calls bind. bind checks
 * the five children in order and throws with the first missing id; otherwise it hands them all to
 * the private constructor.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.R;
import sg.talbenia.components.view.font.CustomFont;

public final class ComponentViewVoucherListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icListClose;

  @NonNull
  public final RecyclerView recyclerViewVouchersList;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final CustomFont voucherNoData;

  @NonNull
  public final ProgressBar voucherProgressbar;

  private ComponentViewVoucherListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icListClose, @NonNull RecyclerView recyclerViewVouchersList,
      @NonNull CustomFont title, @NonNull CustomFont voucherNoData,
      @NonNull ProgressBar voucherProgressbar) {
    this.rootView = rootView;
    this.icListClose = icListClose;
    this.recyclerViewVouchersList = recyclerViewVouchersList;
    this.title = title;
    this.voucherNoData = voucherNoData;
    this.voucherProgressbar = voucherProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done separately below, so
    // bind always receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.component_view_voucher_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewVoucherListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_list_close;
      ImageView icListClose = ViewBindings.findChildViewById(rootView, id);
      if (icListClose == null) {
        break missingId;
      }

      // All five children are required. A tree lacking any of them, such as voucher_progressbar,
      // fails bind instead of leaving a null field.
      id = R.id.recyclerView_vouchers_list;
      RecyclerView recyclerViewVouchersList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVouchersList == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voucher_no_data;
      CustomFont voucherNoData = ViewBindings.findChildViewById(rootView, id);
      if (voucherNoData == null) {
        break missingId;
      }

      id = R.id.voucher_progressbar;
      ProgressBar voucherProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (voucherProgressbar == null) {
        break missingId;
      }

      // Every view argument was null-checked above, which keeps the @NonNull fields true. Only the
      // root's type is left, and it is enforced by this cast.
      return new ComponentViewVoucherListBinding((RelativeLayout) rootView, icListClose,
          recyclerViewVouchersList, title, voucherNoData, voucherProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
