/*
 * Binds the content_indonesia_detail_inspection layout: a LinearLayout root and twelve required
 * children. These include CustomFont views named pass, fail, na and rate, two RelativeLayouts
 * (inspectionHeadView and tip), a RecyclerView and a view-more group. inflate builds the tree and
 * passes it to bind, which checks the ids one by one in a fixed order. It constructs the binding
 * only when all twelve are present, so a caller can read any field without a null check.
 */
package sg.talbenia.dealers.databinding;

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

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentIndonesiaDetailInspectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnShowAll;

  @NonNull
  public final CustomFont fail;

  @NonNull
  public final RelativeLayout inspectionHeadView;

  @NonNull
  public final RecyclerView inspectionRecyclerView;

  @NonNull
  public final CustomFont na;

  @NonNull
  public final CustomFont pass;

  @NonNull
  public final CustomFont rate;

  @NonNull
  public final RelativeLayout tip;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final ImageView viewMore;

  @NonNull
  public final CustomFont viewMoreTitle;

  @NonNull
  public final LinearLayout viewMoreView;

  /**
   * Several parameters share the CustomFont type, so swapping two of them at the call in bind
   * would still compile but bind the wrong views to the fields.
   */
  private ContentIndonesiaDetailInspectionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnShowAll, @NonNull CustomFont fail,
      @NonNull RelativeLayout inspectionHeadView, @NonNull RecyclerView inspectionRecyclerView,
      @NonNull CustomFont na, @NonNull CustomFont pass, @NonNull CustomFont rate,
      @NonNull RelativeLayout tip, @NonNull CustomFont title, @NonNull ImageView viewMore,
      @NonNull CustomFont viewMoreTitle, @NonNull LinearLayout viewMoreView) {
    this.rootView = rootView;
    this.btnShowAll = btnShowAll;
    this.fail = fail;
    this.inspectionHeadView = inspectionHeadView;
    this.inspectionRecyclerView = inspectionRecyclerView;
    this.na = na;
    this.pass = pass;
    this.rate = rate;
    this.tip = tip;
    this.title = title;
    this.viewMore = viewMore;
    this.viewMoreTitle = viewMoreTitle;
    this.viewMoreView = viewMoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentIndonesiaDetailInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentIndonesiaDetailInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false in every case. A given parent only shapes the root's
    // layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.content_indonesia_detail_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentIndonesiaDetailInspectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The twelve lookups run in field order, and the first one returning null breaks out with id
    // still set to it. For example, a layout missing both fail and title reports only fail.
    missingId: {
      id = R.id.btn_show_all;
      CustomFont btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.fail;
      CustomFont fail = ViewBindings.findChildViewById(rootView, id);
      if (fail == null) {
        break missingId;
      }

      id = R.id.inspection_head_view;
      RelativeLayout inspectionHeadView = ViewBindings.findChildViewById(rootView, id);
      if (inspectionHeadView == null) {
        break missingId;
      }

      id = R.id.inspection_recycler_view;
      RecyclerView inspectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inspectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.na;
      CustomFont na = ViewBindings.findChildViewById(rootView, id);
      if (na == null) {
        break missingId;
      }

      id = R.id.pass;
      CustomFont pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.rate;
      CustomFont rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.tip;
      RelativeLayout tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_more;
      // The null checks do not catch type mismatches: if view_more is not an ImageView, the
      // assignment throws ClassCastException rather than the missing-view exception.
      ImageView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.view_more_title;
      CustomFont viewMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreTitle == null) {
        break missingId;
      }

      id = R.id.view_more_view;
      LinearLayout viewMoreView = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ContentIndonesiaDetailInspectionBinding((LinearLayout) rootView, btnShowAll, fail,
          inspectionHeadView, inspectionRecyclerView, na, pass, rate, tip, title, viewMore,
          viewMoreTitle, viewMoreView);
    }
    // Here id is the one whose lookup failed; getResourceName gives its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
