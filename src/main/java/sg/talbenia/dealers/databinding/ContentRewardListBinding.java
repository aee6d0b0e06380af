/*
 * Binds the content_reward_list layout, whose root is a LinearLayout, to typed fields for its
 * title row, its show-all and show-more text controls, a divider, the reward RecyclerView and an
 * included empty-state view. Both inflate overloads end in bind, and bind can also be given a root
 * inflated elsewhere. bind resolves every required child by id in a fixed order and builds the
 * binding only when all of them are present, so no field of a built instance is null. The first
 * absent id stops binding with a NullPointerException that names it.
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

public final class ContentRewardListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object as parentView, since bind fills
   * both from the one cast root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnHomeShowAll;

  /**
   * Holds a nested binding built from the included child, so the empty state's inner views are
   * reached through it rather than through fields here.
   */
  @NonNull
  public final ViewEmptyStateBinding emptyView;

  @NonNull
  public final CustomFont homeTitle;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final RecyclerView rewardRecyclerview;

  @NonNull
  public final CustomFont showMoreBtn;

  @NonNull
  public final RelativeLayout titleView;

  private ContentRewardListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnHomeShowAll, @NonNull ViewEmptyStateBinding emptyView,
      @NonNull CustomFont homeTitle, @NonNull View line, @NonNull LinearLayout parentView,
      @NonNull RecyclerView rewardRecyclerview, @NonNull CustomFont showMoreBtn,
      @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.btnHomeShowAll = btnHomeShowAll;
    this.emptyView = emptyView;
    this.homeTitle = homeTitle;
    this.line = line;
    this.parentView = parentView;
    this.rewardRecyclerview = rewardRecyclerview;
    this.showMoreBtn = showMoreBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does that below only when the flag is set, so
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.content_reward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRewardListBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break out of the labeled block leaves the id of
    // the missing view for the error message.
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
      ViewEmptyStateBinding emptyViewBinding = ViewEmptyStateBinding.bind(emptyView);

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

      // No lookup backs this field. The cast runs before the recycler, show-more and title
      // lookups, so a root that is not a LinearLayout fails with ClassCastException even if those
      // ids are also missing.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.reward_recyclerview;
      RecyclerView rewardRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecyclerview == null) {
        break missingId;
      }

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

      return new ContentRewardListBinding((LinearLayout) rootView, btnHomeShowAll, emptyViewBinding,
          homeTitle, line, parentView, rewardRecyclerview, showMoreBtn, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
