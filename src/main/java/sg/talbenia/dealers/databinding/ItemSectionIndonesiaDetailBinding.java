/*
 * Holds typed references to the views of the item_section_indonesia_detail layout: a
 * RelativeLayout root with two images, four text views and two nested RelativeLayouts. Callers
 * either inflate the layout through one of the inflate overloads, both of which end in bind, or
 * pass an already inflated view straight to bind. bind looks up every child by ID before it
 * constructs anything, so an instance exists only when all eight child views were found. Otherwise
 * bind throws, and the message names the first missing ID.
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

public final class ItemSectionIndonesiaDetailBinding implements ViewBinding {
  /**
   * The inflated layout's root. It is private and exposed only through getRoot(), which returns it
   * typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomFont inspectionNotes;

  @NonNull
  public final CustomFont inspectionNotesTitle;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final CustomFont itemTv;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final CustomFont value;

  private ItemSectionIndonesiaDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkImg, @NonNull ImageView image, @NonNull CustomFont inspectionNotes,
      @NonNull CustomFont inspectionNotesTitle, @NonNull RelativeLayout itemLayout,
      @NonNull CustomFont itemTv, @NonNull RelativeLayout photoLayout, @NonNull CustomFont value) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.image = image;
    this.inspectionNotes = inspectionNotes;
    this.inspectionNotesTitle = inspectionNotesTitle;
    this.itemLayout = itemLayout;
    this.itemTv = itemTv;
    this.photoLayout = photoLayout;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ItemSectionIndonesiaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionIndonesiaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // parameters for that parent without adding it. Attaching is done separately below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_section_indonesia_detail, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is written to id just before its lookup. When a lookup returns null and the labelled
   * block is left, id still names the view that was missing. For example, if check_img and image
   * are found but inspection_notes is not, the message names inspection_notes. The lookup searches
   * only below the root, never the root itself.
   */
  @NonNull
  public static ItemSectionIndonesiaDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_img;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inspection_notes;
      CustomFont inspectionNotes = ViewBindings.findChildViewById(rootView, id);
      if (inspectionNotes == null) {
        break missingId;
      }

      id = R.id.inspection_notes_title;
      CustomFont inspectionNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (inspectionNotesTitle == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_tv;
      CustomFont itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      RelativeLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.value;
      CustomFont value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a root that
      // is not a RelativeLayout would throw ClassCastException.
      return new ItemSectionIndonesiaDetailBinding((RelativeLayout) rootView, checkImg, image,
          inspectionNotes, inspectionNotesTitle, itemLayout, itemTv, photoLayout, value);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
