/*
 * Binds the content_home_auction_list layout: a LinearLayout root with a RelativeLayout titleView,
 * a RecyclerView, CustomFont title and buttons, a plain divider view, a PartnerEmptyView_ and an
 * included layout at empty_view. inflate produces the root and passes it to bind. bind finds each
 * child by id, wraps the included layout in its own ViewEmptyStateBinding, and takes parentView
 * from the root itself. The instance is built only when every lookup succeeds; any miss throws
 * with the missing view's resource name.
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
import sg.talbenia.dealers.ui.partner.view.PartnerEmptyView_;

public final class ContentHomeAuctionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnHomeShowAll;

  /**
   * A nested binding for the included layout at R.id.empty_view. The included views are reached
   * through this object, and emptyView.getRoot() gives the included root.
   */
  @NonNull
  public final ViewEmptyStateBinding emptyView;

  @NonNull
  public final RecyclerView homeRecyclerview;

  @NonNull
  public final CustomFont homeTitle;

  /**
   * Typed as a plain View, so bind accepts a view of any class at R.id.line.
   */
  @NonNull
  public final View line;

  /**
   * The same object as rootView. bind casts the root instead of looking it up, so parentView and
   * getRoot() return one view.
   */
  @NonNull
  public final LinearLayout parentView;

  /**
   * Must be a PartnerEmptyView_. A view of another class at partner_empty_view fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final PartnerEmptyView_ partnerEmptyView;

  @NonNull
  public final CustomFont showMoreBtn;

  @NonNull
  public final RelativeLayout titleView;

  private ContentHomeAuctionListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnHomeShowAll, @NonNull ViewEmptyStateBinding emptyView,
      @NonNull RecyclerView homeRecyclerview, @NonNull CustomFont homeTitle, @NonNull View line,
      @NonNull LinearLayout parentView, @NonNull PartnerEmptyView_ partnerEmptyView,
      @NonNull CustomFont showMoreBtn, @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.btnHomeShowAll = btnHomeShowAll;
    this.emptyView = emptyView;
    this.homeRecyclerview = homeRecyclerview;
    this.homeTitle = homeTitle;
    this.line = line;
    this.parentView = parentView;
    this.partnerEmptyView = partnerEmptyView;
    this.showMoreBtn = showMoreBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeAuctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeAuctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is deferred to addView below. That step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_home_auction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeAuctionListBinding bind(@NonNull View rootView) {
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
      // Reached only after the empty_view lookup succeeds. The included view is handed to
      // ViewEmptyStateBinding.bind, and the returned binding, not the raw view, is what the field
      // stores.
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

      // No lookup happens here: the root serves as parentView. The cast throws ClassCastException
      // before the remaining lookups run if the root is not a LinearLayout.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.partner_empty_view;
      PartnerEmptyView_ partnerEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (partnerEmptyView == null) {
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

      // The root is cast again here, so both casts yield the object that ends up in rootView and
      // in parentView.
      return new ContentHomeAuctionListBinding((LinearLayout) rootView, btnHomeShowAll,
          binding_emptyView, homeRecyclerview, homeTitle, line, parentView, partnerEmptyView,
          showMoreBtn, titleView);
    }
    // For example, if only show_more_btn is missing, id is R.id.show_more_btn when control reaches
    // this line, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
