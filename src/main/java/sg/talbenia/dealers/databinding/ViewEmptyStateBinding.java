/*
 * Provides typed handles for the view_empty_state layout: a LinearLayout root holding an action
 * CustomFont, an ImageView and two more CustomFont text views. Both inflate overloads hand the new
 * root to bind. bind checks btn_action, empty_img, empty_message_text and empty_text in that order
 * and throws with the resource name of the first one missing. layoutEmpty is the root itself, so
 * it and getRoot return the same LinearLayout.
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

public final class ViewEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CustomFont is used for the action, so any click handling must be set on this text view.
   */
  @NonNull
  public final CustomFont btnAction;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final CustomFont emptyMessageText;

  @NonNull
  public final CustomFont emptyText;

  /**
   * Alias of rootView: bind fills it from the cast root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Private; bind is the only caller and passes four checked children plus the root twice.
   */
  private ViewEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull CustomFont btnAction,
      @NonNull ImageView emptyImg, @NonNull CustomFont emptyMessageText,
      @NonNull CustomFont emptyText, @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.emptyImg = emptyImg;
    this.emptyMessageText = emptyMessageText;
    this.emptyText = emptyText;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; the explicit addView below attaches
    // it, at most once.
    View root = inflater.inflate(R.layout.view_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_action;
      CustomFont btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_message_text;
      // Reached only when btn_action and empty_img were found; the first missing view in order is
      // the one reported.
      CustomFont emptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      CustomFont emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is taken by cast and must be a
      // LinearLayout.
      LinearLayout layoutEmpty = (LinearLayout) rootView;

      return new ViewEmptyStateBinding((LinearLayout) rootView, btnAction, emptyImg,
          emptyMessageText, emptyText, layoutEmpty);
    }
    // Example: a layout lacking empty_img and empty_text breaks at empty_img, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
