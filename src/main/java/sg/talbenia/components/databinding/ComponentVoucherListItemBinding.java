/*
 * Binds the voucher list item layout: a LinearLayout root holding a LinearLayout frame, four
 * CustomFont texts and two ImageViews. inflate produces the tree and passes it to bind. bind
 * resolves the seven children in a fixed order, stops at the first null and throws naming it, and
 * otherwise builds the binding. Callers then read the public final fields, which stay tied to that
 * one tree.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.R;
import sg.talbenia.components.view.font.CustomFont;

public final class ComponentVoucherListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found below the root, a separate view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutFrame;

  @NonNull
  public final CustomFont voucherContent;

  @NonNull
  public final CustomFont voucherHeader;

  @NonNull
  public final ImageView voucherRemove;

  @NonNull
  public final ImageView voucherStatus;

  @NonNull
  public final CustomFont voucherTc;

  @NonNull
  public final CustomFont voucherTitle;

  private ComponentVoucherListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFrame, @NonNull CustomFont voucherContent,
      @NonNull CustomFont voucherHeader, @NonNull ImageView voucherRemove,
      @NonNull ImageView voucherStatus, @NonNull CustomFont voucherTc,
      @NonNull CustomFont voucherTitle) {
    this.rootView = rootView;
    this.layoutFrame = layoutFrame;
    this.voucherContent = voucherContent;
    this.voucherHeader = voucherHeader;
    this.voucherRemove = voucherRemove;
    this.voucherStatus = voucherStatus;
    this.voucherTc = voucherTc;
    this.voucherTitle = voucherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentVoucherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent works here only because attachToParent is false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVoucherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_voucher_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVoucherListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run from layout_frame to voucher_title. With voucher_remove and voucher_status
      // both missing, the first break happens at voucher_remove and id keeps that value.
      id = R.id.layout_frame;
      LinearLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.voucher_content;
      CustomFont voucherContent = ViewBindings.findChildViewById(rootView, id);
      if (voucherContent == null) {
        break missingId;
      }

      id = R.id.voucher_header;
      CustomFont voucherHeader = ViewBindings.findChildViewById(rootView, id);
      if (voucherHeader == null) {
        break missingId;
      }

      id = R.id.voucher_remove;
      ImageView voucherRemove = ViewBindings.findChildViewById(rootView, id);
      if (voucherRemove == null) {
        break missingId;
      }

      id = R.id.voucher_status;
      ImageView voucherStatus = ViewBindings.findChildViewById(rootView, id);
      if (voucherStatus == null) {
        break missingId;
      }

      id = R.id.voucher_tc;
      CustomFont voucherTc = ViewBindings.findChildViewById(rootView, id);
      if (voucherTc == null) {
        break missingId;
      }

      id = R.id.voucher_title;
      CustomFont voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two views of the same
      // type, such as voucherContent and voucherHeader, still compiles but binds the wrong views.
      return new ComponentVoucherListItemBinding((LinearLayout) rootView, layoutFrame,
          voucherContent, voucherHeader, voucherRemove, voucherStatus, voucherTc, voucherTitle);
    }
    // This is reached only through a break, so id holds the last id assigned, which is the missing
    // one. getResourceName maps it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
