/*
 * Binds the content_profile_preferences_summary layout: an edit-preferences control, a title, a
 * RecyclerView for preferences, and the LinearLayout root reused as parentView. inflate creates
 * the views and passes the root to bind. bind resolves three children by id in order and throws
 * with the name of the first one it cannot find. Otherwise it returns a holder whose fields all
 * refer to views under that root.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentProfilePreferencesSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnEditPreferences;

  /**
   * Points to the root view itself, so it is never a separate child.
   */
  @NonNull
  public final LinearLayout parentView;

  /**
   * Found by id; this binding only holds the reference and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView preferencesRecyclerview;

  @NonNull
  public final CustomFont preferencesTitle;

  private ContentProfilePreferencesSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnEditPreferences, @NonNull LinearLayout parentView,
      @NonNull RecyclerView preferencesRecyclerview, @NonNull CustomFont preferencesTitle) {
    this.rootView = rootView;
    this.btnEditPreferences = btnEditPreferences;
    this.parentView = parentView;
    this.preferencesRecyclerview = preferencesRecyclerview;
    this.preferencesTitle = preferencesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ContentProfilePreferencesSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfilePreferencesSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_profile_preferences_summary, parent, false);
    // parent must be non-null here; the view is added after inflation so that bind receives the
    // inflated root and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfilePreferencesSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_edit_preferences;
      CustomFont btnEditPreferences = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPreferences == null) {
        break missingId;
      }

      // No id is assigned for this step because nothing is looked up; a wrong root type throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout parentView = (LinearLayout) rootView;

      // If preferences_recyclerview is missing, btn_edit_preferences has already been found and
      // the message names the recycler's id.
      id = R.id.preferences_recyclerview;
      RecyclerView preferencesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (preferencesRecyclerview == null) {
        break missingId;
      }

      id = R.id.preferences_title;
      CustomFont preferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferencesTitle == null) {
        break missingId;
      }

      return new ContentProfilePreferencesSummaryBinding((LinearLayout) rootView,
          btnEditPreferences, parentView, preferencesRecyclerview, preferencesTitle);
    }
    // id is definitely assigned here, since every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
