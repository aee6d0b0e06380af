/*
 * Binds the content_home_list layout: a LinearLayout root with a RelativeLayout titleView, a
 * RecyclerView, CustomFont title and buttons, a plain divider view and an included layout at
 * empty_view. The inflate overloads inflate the layout and pass the root to bind. bind finds each
 * child by id, binds the included layout through ViewEmptyStateBinding, and reuses the root as
 * parentView. The constructor runs only when all lookups succeed, otherwise bind throws.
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

public final class ContentHomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnHomeShowAll;

  /**
   * Holds the binding of the included layout, not the included View itself. Its children are
   * reached through this object.
   */
  @NonNull
  public final ViewEmptyStateBinding emptyView;

  @NonNull
  public final RecyclerView homeRecyclerview;

  @NonNull
  public final CustomFont homeTitle;

  /**
   * A plain View, so any view class placed at R.id.line satisfies bind.
   */
  @NonNull
  public final View line;

  /**
   * Not a separate child: bind stores the cast root here, so parentView and getRoot() refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final CustomFont showMoreBtn;

  @NonNull
  public final RelativeLayout titleView;

  private ContentHomeListBinding(@NonNull LinearLayout rootView, @NonNull CustomFont btnHomeShowAll,
      @NonNull ViewEmptyStateBinding emptyView, @NonNull RecyclerView homeRecyclerview,
      @NonNull CustomFont homeTitle, @NonNull View line, @NonNull LinearLayout parentView,
      @NonNull CustomFont showMoreBtn, @NonNull RelativeLayout titleView) {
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
  public static ContentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching. Attachment follows only when
    // requested, and then a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.content_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_home_show_all;
      CustomFont btnHomeShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeShowAll == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs after empty_view is confirmed present. The included view is handed to
      // ViewEmptyStateBinding.bind, whose result is passed to the constructor.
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

      // Taken from the root by cast rather than by id. A root that is not a LinearLayout fails
      // here with ClassCastException, before show_more_btn and title_view are checked.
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

      // Reached only when all six id lookups have succeeded. rootView and parentView receive the
      // same root object.
      return new ContentHomeListBinding((LinearLayout) rootView, btnHomeShowAll, binding_emptyView,
          homeRecyclerview, homeTitle, line, parentView, showMoreBtn, titleView);
    }
    // id is left at the first failing lookup. For example, if title_view alone is missing, the
    // message names R.id.title_view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
