/*
 * Binds the map_custom_bubble layout, a RelativeLayout root with an icon image and a snippet text.
 * Both inflate overloads route the inflated root into bind. bind looks up icon and then snippet,
 * and constructs the object only when both exist.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class MapCustomBubbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomFont snippet;

  private MapCustomBubbleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull CustomFont snippet) {
    this.rootView = rootView;
    this.icon = icon;
    this.snippet = snippet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout detached and without container layout parameters; the caller decides where
   * getRoot() goes.
   */
  @NonNull
  public static MapCustomBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the returned view is always the bubble's own root. When
   * attachToParent is true, the root is added to parent afterwards, and parent must then be
   * non-null.
   */
  @NonNull
  public static MapCustomBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_custom_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If icon is missing, the exception names icon and snippet is never looked up. If only snippet
   * is missing, id was moved to snippet before its lookup, so snippet's name is reported.
   */
  @NonNull
  public static MapCustomBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.snippet;
      CustomFont snippet = ViewBindings.findChildViewById(rootView, id);
      if (snippet == null) {
        break missingId;
      }

      return new MapCustomBubbleBinding((RelativeLayout) rootView, icon, snippet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
