/*
 * Wraps the R.layout.view_sg_v2_bid_confirm view tree and holds its four CustomFont children in
 * final fields. Both inflate overloads end in bind, which looks up every child by id. The private
 * constructor is reached only after all four lookups succeed, so no field of a returned binding is
 * null. getRoot returns the LinearLayout root, which the caller adds to the screen.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewSgV2BidConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnCancel;

  @NonNull
  public final CustomFont btnConfirm;

  @NonNull
  public final CustomFont confirmContent;

  @NonNull
  public final CustomFont confirmTitle;

  private ViewSgV2BidConfirmBinding(@NonNull LinearLayout rootView, @NonNull CustomFont btnCancel,
      @NonNull CustomFont btnConfirm, @NonNull CustomFont confirmContent,
      @NonNull CustomFont confirmTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.confirmContent = confirmContent;
    this.confirmTitle = confirmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSgV2BidConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so the layout_
    // attributes on the root element are not applied; use the three-argument form when those
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSgV2BidConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so root is the inflated
    // layout itself rather than the parent, and that is what bind needs. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_sg_v2_bid_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSgV2BidConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      CustomFont btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      CustomFont btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_content;
      CustomFont confirmContent = ViewBindings.findChildViewById(rootView, id);
      if (confirmContent == null) {
        break missingId;
      }

      id = R.id.confirm_title;
      CustomFont confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      return new ViewSgV2BidConfirmBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          confirmContent, confirmTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
