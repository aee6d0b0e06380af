/*
 * Inflates or wraps the voucher view layout and gathers its six required children, an image, a
 * container, a plain view, a RecyclerView and two CustomFont labels, into final public fields
 * under a LinearLayout root. inflate creates the view tree and delegates to bind, and bind also
 * serves a tree inflated elsewhere. The lookups run in a fixed order and stop at the first missing
 * id, which is reported by resource name in a NullPointerException, so no partial binding is ever
 * returned.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.R;
import sg.talbenia.components.view.font.CustomFont;

public final class ComponentVoucherViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icVoucher;

  @NonNull
  public final RelativeLayout layoutVouchers;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerViewVouchers;

  @NonNull
  public final CustomFont tips;

  @NonNull
  public final CustomFont voucherTips;

  private ComponentVoucherViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icVoucher,
      @NonNull RelativeLayout layoutVouchers, @NonNull View line,
      @NonNull RecyclerView recyclerViewVouchers, @NonNull CustomFont tips,
      @NonNull CustomFont voucherTips) {
    this.rootView = rootView;
    this.icVoucher = icVoucher;
    this.layoutVouchers = layoutVouchers;
    this.line = line;
    this.recyclerViewVouchers = recyclerViewVouchers;
    this.tips = tips;
    this.voucherTips = voucherTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentVoucherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVoucherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a parent makes the inflater build layout params from parent without
    // adding the view; the explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_voucher_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVoucherViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id still set to the child being searched, in the order
    // ic_voucher, layout_vouchers, line, recyclerView_vouchers, tips, voucher_tips.
    missingId: {
      id = R.id.ic_voucher;
      ImageView icVoucher = ViewBindings.findChildViewById(rootView, id);
      if (icVoucher == null) {
        break missingId;
      }

      id = R.id.layout_vouchers;
      RelativeLayout layoutVouchers = ViewBindings.findChildViewById(rootView, id);
      if (layoutVouchers == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView_vouchers;
      RecyclerView recyclerViewVouchers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVouchers == null) {
        break missingId;
      }

      id = R.id.tips;
      CustomFont tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.voucher_tips;
      CustomFont voucherTips = ViewBindings.findChildViewById(rootView, id);
      if (voucherTips == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a LinearLayout.
      return new ComponentVoucherViewBinding((LinearLayout) rootView, icVoucher, layoutVouchers,
          line, recyclerViewVouchers, tips, voucherTips);
    }
    // Example: if line is absent, id equals R.id.line here and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
