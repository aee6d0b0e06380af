/*
 * Binds the content_profile_dealer_description layout: an edit-description control, a description
 * text view, a title, and the LinearLayout root exposed again as parentView. bind checks three ids
 * in turn and throws for the first missing one. inflate creates the views and ends in bind.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentProfileDealerDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnEditDescription;

  @NonNull
  public final CustomFont description;

  /**
   * Alias of the root; getRoot() and this field return the same view.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final CustomFont preferencesTitle;

  /**
   * Called only from bind, after each child lookup has returned non-null.
   */
  private ContentProfileDealerDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnEditDescription, @NonNull CustomFont description,
      @NonNull LinearLayout parentView, @NonNull CustomFont preferencesTitle) {
    this.rootView = rootView;
    this.btnEditDescription = btnEditDescription;
    this.description = description;
    this.parentView = parentView;
    this.preferencesTitle = preferencesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a root with no parent, so the layout_ attributes on the layout's root element are not
   * turned into layout params.
   */
  @NonNull
  public static ContentProfileDealerDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileDealerDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as this layout's own
    // root, which bind needs.
    View root = inflater.inflate(R.layout.content_profile_dealer_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileDealerDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_edit_description;
      CustomFont btnEditDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDescription == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFont description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root fills this field directly, between the description and title lookups, and needs
      // no null check.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.preferences_title;
      CustomFont preferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferencesTitle == null) {
        break missingId;
      }

      return new ContentProfileDealerDescriptionBinding((LinearLayout) rootView, btnEditDescription,
          description, parentView, preferencesTitle);
    }
    // Builds the message from the resource name; for example, if btn_edit_description exists but
    // description is absent, the message names description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
