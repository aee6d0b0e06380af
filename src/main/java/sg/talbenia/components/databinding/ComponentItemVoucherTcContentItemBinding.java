/*
 * Binds the voucher terms item layout: a LinearLayout root holding a CustomFont content view and
 * an ImageView point. inflate builds the tree and delegates to bind. bind looks up both children
 * and fails with the resource name of the first one missing.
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

public final class ComponentItemVoucherTcContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont content;

  @NonNull
  public final ImageView point;

  private ComponentItemVoucherTcContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont content, @NonNull ImageView point) {
    this.rootView = rootView;
    this.content = content;
    this.point = point;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemVoucherTcContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so no parent-derived layout params are generated for
    // it and it is not attached anywhere. Callers that add it to a container must supply their own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemVoucherTcContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_item_voucher_tc_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemVoucherTcContentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // content is looked up before point, so when both are absent the exception names content.
      id = R.id.content;
      CustomFont content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Otherwise the cast throws ClassCastException, even though
      // both lookups passed.
      return new ComponentItemVoucherTcContentItemBinding((LinearLayout) rootView, content, point);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
