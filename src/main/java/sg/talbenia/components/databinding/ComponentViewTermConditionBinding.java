/*
 * Binds the terms-and-conditions panel layout: a RelativeLayout root with two icons, a
 * LinearLayout frame, a RecyclerView and three CustomFont texts. Either inflate overload ends in
 * bind. bind resolves seven children in a fixed order, recording each id before its lookup so a
 * failure can name the view. The binding is built only when all seven are present, and its final
 * fields never change afterwards.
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

public final class ComponentViewTermConditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icLeft;

  @NonNull
  public final ImageView icTcClose;

  @NonNull
  public final LinearLayout layoutVoucherFrame;

  /**
   * The binding only holds this RecyclerView; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerViewContent;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final CustomFont tvContent;

  @NonNull
  public final CustomFont tvTitle;

  private ComponentViewTermConditionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icLeft, @NonNull ImageView icTcClose,
      @NonNull LinearLayout layoutVoucherFrame, @NonNull RecyclerView recyclerViewContent,
      @NonNull CustomFont title, @NonNull CustomFont tvContent, @NonNull CustomFont tvTitle) {
    this.rootView = rootView;
    this.icLeft = icLeft;
    this.icTcClose = icTcClose;
    this.layoutVoucherFrame = layoutVoucherFrame;
    this.recyclerViewContent = recyclerViewContent;
    this.title = title;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewTermConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewTermConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_view_term_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewTermConditionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, this first lookup already returns null. The error then
      // names ic_left, whatever the tree actually holds.
      id = R.id.ic_left;
      ImageView icLeft = ViewBindings.findChildViewById(rootView, id);
      if (icLeft == null) {
        break missingId;
      }

      id = R.id.ic_tc_close;
      ImageView icTcClose = ViewBindings.findChildViewById(rootView, id);
      if (icTcClose == null) {
        break missingId;
      }

      id = R.id.layout_voucher_frame;
      LinearLayout layoutVoucherFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucherFrame == null) {
        break missingId;
      }

      id = R.id.recyclerView_content;
      RecyclerView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContent == null) {
        break missingId;
      }

      // The lookup returns the first view with this id found across the root's children in child
      // order. If the tree held two views with id title, the earlier one would be bound.
      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CustomFont tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFont tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException, even
      // though all seven children were found.
      return new ComponentViewTermConditionBinding((RelativeLayout) rootView, icLeft, icTcClose,
          layoutVoucherFrame, recyclerViewContent, title, tvContent, tvTitle);
    }
    // If tv_content were absent, tv_title would never be looked up. The message would read Missing
    // required view with ID: followed by the resource name ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
