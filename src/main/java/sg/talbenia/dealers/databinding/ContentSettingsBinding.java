/*
 * Binds the content_settings layout, a RelativeLayout root holding an included display-name item
 * and a settings RecyclerView. inflate produces the hierarchy and passes it to bind. bind resolves
 * the include, wraps it in ViewDisplayItemBinding, then resolves the RecyclerView, and returns a
 * binding only if both exist.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;

public final class ContentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the included view, so its child views are reached as displayNameItem's
   * own fields.
   */
  @NonNull
  public final ViewDisplayItemBinding displayNameItem;

  @NonNull
  public final RecyclerView settingsRecyclerView;

  private ContentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewDisplayItemBinding displayNameItem,
      @NonNull RecyclerView settingsRecyclerView) {
    this.rootView = rootView;
    this.displayNameItem = displayNameItem;
    this.settingsRecyclerView = settingsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; attaching happens below only when the flag is set,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.content_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.display_name_item;
      View displayNameItem = ViewBindings.findChildViewById(rootView, id);
      if (displayNameItem == null) {
        break missingId;
      }
      // Wrapping happens before the RecyclerView lookup, so the include is bound even in a call
      // that then fails on settings_recycler_view.
      ViewDisplayItemBinding displayNameItemBinding = ViewDisplayItemBinding.bind(displayNameItem);

      id = R.id.settings_recycler_view;
      RecyclerView settingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecyclerView == null) {
        break missingId;
      }

      return new ContentSettingsBinding((RelativeLayout) rootView, displayNameItemBinding,
          settingsRecyclerView);
    }
    // id holds whichever lookup failed: display_name_item if the include is absent, otherwise
    // settings_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
