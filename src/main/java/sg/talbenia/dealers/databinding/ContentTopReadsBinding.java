/*
 * Gives typed access to the content_top_reads layout: a LinearLayout root holding three CustomFont
 * views, a RecyclerView, a plain View, a RelativeLayout and an included section bound through
 * ViewEmptyStateBinding. bind checks each id in turn, wraps the included view in its own nested
 * binding, and reuses the root itself as parentView. The first missing id stops binding and is
 * reported by name in a NullPointerException.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View bindings for the content_top_reads layout.
 */
public final class ContentTopReadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnHomeShowAll;

  /**
   * Holds the nested binding for the included layout, not the raw view found at R.id.empty_view.
   */
  @NonNull
  public final ViewEmptyStateBinding emptyView;

  @NonNull
  public final RecyclerView homeRecyclerview;

  @NonNull
  public final CustomFont homeTitle;

  @NonNull
  public final View line;

  /**
   * The same object as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final CustomFont showMoreBtn;

  @NonNull
  public final RelativeLayout titleView;

  private ContentTopReadsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnHomeShowAll, @NonNull ViewEmptyStateBinding emptyView,
      @NonNull RecyclerView homeRecyclerview, @NonNull CustomFont homeTitle, @NonNull View line,
      @NonNull LinearLayout parentView, @NonNull CustomFont showMoreBtn,
      @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.btnHomeShowAll = btnHomeShowAll;
    this.emptyView = emptyView;
    this.homeRecyclerview = homeRecyclerview;
    this.homeTitle = homeTitle;
    this.line = line;
    this.parentView = parentView;
    this.showMoreBtn = showMoreBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTopReadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTopReadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_top_reads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTopReadsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_home_show_all;
      CustomFont btnHomeShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeShowAll == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Found as a plain View and then passed to ViewEmptyStateBinding.bind, which binds the views
      // inside it.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Any exception thrown inside ViewEmptyStateBinding.bind propagates straight from here and
      // bypasses the missingId reporting below.
      ViewEmptyStateBinding binding_emptyView = ViewEmptyStateBinding.bind(emptyView);

      id = R.id.home_recyclerview;
      RecyclerView homeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_title;
      CustomFont homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root layout doubles as parent_view.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.show_more_btn;
      CustomFont showMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreBtn == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The nested binding_emptyView is stored, not the raw emptyView. rootView is passed twice:
      // once as the root and once as parentView.
      return new ContentTopReadsBinding((LinearLayout) rootView, btnHomeShowAll, binding_emptyView,
          homeRecyclerview, homeTitle, line, parentView, showMoreBtn, titleView);
    }
    // If show_more_btn were missing, the break at its check would leave id equal to
    // R.id.show_more_btn, and getResourceName would put its full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
