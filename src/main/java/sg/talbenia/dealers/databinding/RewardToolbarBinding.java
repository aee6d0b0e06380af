/*
 * Binds the reward_toolbar layout, whose root is an AppBarLayout, to ten typed fields covering its
 * toolbar, filter and sort buttons, logo, title and user-point views. inflate creates the tree,
 * optionally adds it to a parent, and calls bind. bind resolves each child by ID in a fixed order
 * and, if all are found, calls the private constructor, which only stores references. The IDs come
 * from this package's R class and from two others, and lookups match on their int values.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * The fields mix containers (LinearLayout, RelativeLayout, Toolbar) and leaf views; all of them
 * sit somewhere below the AppBarLayout root.
 */
public final class RewardToolbarBinding implements ViewBinding {
  /**
   * The AppBarLayout handed to bind; returned unchanged by getRoot.
   */
  @NonNull
  private final AppBarLayout rootView;

  /**
   * All public fields are final and non-null once constructed, since bind checks each one before
   * calling the constructor.
   */
  @NonNull
  public final LinearLayout filterBtn;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final LinearLayout filterSortBtn;

  @NonNull
  public final CustomFont filterText;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final LinearLayout sortBtn;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFont userPoint;

  @NonNull
  public final RelativeLayout userPointContainer;

  private RewardToolbarBinding(@NonNull AppBarLayout rootView, @NonNull LinearLayout filterBtn,
      @NonNull ImageView filterImg, @NonNull LinearLayout filterSortBtn,
      @NonNull CustomFont filterText, @NonNull ImageView headerLogo,
      @NonNull LinearLayout sortBtn, @NonNull CustomFont title, @NonNull Toolbar toolbar,
      @NonNull CustomFont userPoint, @NonNull RelativeLayout userPointContainer) {
    this.rootView = rootView;
    this.filterBtn = filterBtn;
    this.filterImg = filterImg;
    this.filterSortBtn = filterSortBtn;
    this.filterText = filterText;
    this.headerLogo = headerLogo;
    this.sortBtn = sortBtn;
    this.title = title;
    this.toolbar = toolbar;
    this.userPoint = userPoint;
    this.userPointContainer = userPointContainer;
  }

  /**
   * Returns the AppBarLayout root; no lookups are repeated here.
   */
  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching, for callers that will add the root themselves.
   */
  @NonNull
  public static RewardToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attachToRoot; parent, when given, only supplies the root's layout
    // params, and the addView below attaches it. attachToParent true with a null parent fails at
    // that addView.
    View root = inflater.inflate(R.layout.reward_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws NullPointerException for the first missing child; a root
   * other than an AppBarLayout throws ClassCastException at the constructor call.
   */
  @NonNull
  public static RewardToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break lands just after this block with id set to the failed lookup's ID. For example,
    // with filter_img absent, id stays R.id.filter_img and the later header, toolbar and
    // user-point lookups are skipped.
    missingId: {
      id = R.id.filter_btn;
      LinearLayout filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.filter_img;
      ImageView filterImg = ViewBindings.findChildViewById(rootView, id);
      if (filterImg == null) {
        break missingId;
      }

      id = R.id.filter_sort_btn;
      LinearLayout filterSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterSortBtn == null) {
        break missingId;
      }

      id = R.id.filter_text;
      CustomFont filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.sort_btn;
      LinearLayout sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This ID constant comes from sg.talbenia.track.R, not this package's R. Matching is by int
      // value, so the toolbar in the layout must carry exactly this ID.
      id = sg.talbenia.track.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Read from sg.talbenia.cva.R. As with the toolbar, the lookup succeeds only if the child's ID
      // equals this int.
      id = sg.talbenia.cva.R.id.user_point;
      CustomFont userPoint = ViewBindings.findChildViewById(rootView, id);
      if (userPoint == null) {
        break missingId;
      }

      id = R.id.userPointContainer;
      RelativeLayout userPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPointContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, including the two that use IDs from other R
      // classes.
      return new RewardToolbarBinding((AppBarLayout) rootView, filterBtn, filterImg, filterSortBtn,
          filterText, headerLogo, sortBtn, title, toolbar, userPoint, userPointContainer);
    }
    // Converts the failing ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
