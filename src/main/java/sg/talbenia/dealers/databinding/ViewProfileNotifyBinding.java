/*
 * Binds view_profile_notify, whose RelativeLayout root is exposed both through getRoot and as
 * notifyLayout, and which must contain a tips text view. Both inflate overloads pass the built
 * tree to bind. bind performs a single lookup.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewProfileNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself rather than a looked-up child, so notifyLayout and getRoot refer to
   * the same view.
   */
  @NonNull
  public final RelativeLayout notifyLayout;

  @NonNull
  public final CustomFont tips;

  private ViewProfileNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notifyLayout, @NonNull CustomFont tips) {
    this.rootView = rootView;
    this.notifyLayout = notifyLayout;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind. attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      // This cast runs before id is assigned. A root that is not a RelativeLayout throws
      // ClassCastException here and never reaches the missing-view error.
      RelativeLayout notifyLayout = (RelativeLayout) rootView;

      id = R.id.tips;
      CustomFont tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new ViewProfileNotifyBinding((RelativeLayout) rootView, notifyLayout, tips);
    }
    // Only tips can bring control here, since it is the one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
