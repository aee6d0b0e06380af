/*
 * Binds the voucher selection layout, whose RelativeLayout root holds a VoucherListView and a
 * VoucherTermConditionView. inflate builds the tree and calls bind. bind exposes the root twice,
 * as getRoot() and as layoutSelectVoucher. It then looks up the two custom views and throws with
 * the id of whichever is found missing first.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.R;
import sg.talbenia.components.view.voucher.VoucherListView;
import sg.talbenia.components.view.voucher.VoucherTermConditionView;

public final class ComponentViewSelectVoucherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout layoutSelectVoucher;

  @NonNull
  public final VoucherListView voucherList;

  @NonNull
  public final VoucherTermConditionView voucherTermCondition;

  private ComponentViewSelectVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutSelectVoucher, @NonNull VoucherListView voucherList,
      @NonNull VoucherTermConditionView voucherTermCondition) {
    this.rootView = rootView;
    this.layoutSelectVoucher = layoutSelectVoucher;
    this.voucherList = voucherList;
    this.voucherTermCondition = voucherTermCondition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewSelectVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewSelectVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_view_select_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewSelectVoucherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any id is recorded. A root of the wrong type therefore throws
      // ClassCastException rather than the missing-view message.
      RelativeLayout layoutSelectVoucher = (RelativeLayout) rootView;

      id = R.id.voucher_list;
      // The search walks each direct child's subtree of rootView in turn and returns the first
      // view with this id. A root that is not a ViewGroup makes this return null.
      VoucherListView voucherList = ViewBindings.findChildViewById(rootView, id);
      if (voucherList == null) {
        break missingId;
      }

      id = R.id.voucher_term_condition;
      VoucherTermConditionView voucherTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (voucherTermCondition == null) {
        break missingId;
      }

      // This repeats the cast above, so it cannot fail once that one has succeeded.
      return new ComponentViewSelectVoucherBinding((RelativeLayout) rootView,
          layoutSelectVoucher, voucherList, voucherTermCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
