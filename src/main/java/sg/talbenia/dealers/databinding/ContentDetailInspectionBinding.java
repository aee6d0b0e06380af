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

/**
 * Typed handles to the twelve views of content_detail_inspection under a LinearLayout root. All of
 * them are non-null once bind returns.
 */
public final class ContentDetailInspectionBinding implements ViewBinding {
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

  private ContentDetailInspectionBinding(@NonNull LinearLayout rootView,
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
  public static ContentDetailInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets it shape the root's layout params without adding
    // the root. The explicit addView follows, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.content_detail_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailInspectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, so when several ids are absent the error names the earliest
    // one, for example btn_show_all before fail.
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

      // The cast fails if the root is not a LinearLayout, even after every child id was found.
      return new ContentDetailInspectionBinding((LinearLayout) rootView, btnShowAll, fail,
          inspectionHeadView, inspectionRecyclerView, na, pass, rate, tip, title, viewMore,
          viewMoreTitle, viewMoreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id means the layout file and this class disagree. It is reported as a
    // NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
