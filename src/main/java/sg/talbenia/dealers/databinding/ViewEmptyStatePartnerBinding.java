/*
 * Wraps the partner empty-state layout, a LinearLayout root holding one ImageView and three
 * CustomFont views, in an object with a final field per view. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child by id and then either builds the binding
 * through the private constructor or throws, naming the absent child. The fields never change
 * after construction, so a binding stays tied to the one view tree it was built from.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewEmptyStatePartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final CustomFont partnerBtnAction;

  @NonNull
  public final CustomFont partnerEmptyMessageText;

  @NonNull
  public final CustomFont partnerEmptyText;

  /**
   * Only bind calls this constructor, and only after every child lookup has returned a view.
   */
  private ViewEmptyStatePartnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyImg, @NonNull CustomFont partnerBtnAction,
      @NonNull CustomFont partnerEmptyMessageText, @NonNull CustomFont partnerEmptyText) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.partnerBtnAction = partnerBtnAction;
    this.partnerEmptyMessageText = partnerEmptyMessageText;
    this.partnerEmptyText = partnerEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStatePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStatePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters; attaching
    // happens below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_empty_state_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStatePartnerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Checks run in the order shown and id is updated before each one, so with both empty_img and
    // partner_empty_text absent, empty_img is the one reported.
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.partner_btn_action;
      CustomFont partnerBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (partnerBtnAction == null) {
        break missingId;
      }

      id = R.id.partner_empty_message_text;
      CustomFont partnerEmptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (partnerEmptyMessageText == null) {
        break missingId;
      }

      id = R.id.partner_empty_text;
      CustomFont partnerEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (partnerEmptyText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ViewEmptyStatePartnerBinding((LinearLayout) rootView, emptyImg, partnerBtnAction,
          partnerEmptyMessageText, partnerEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
