/*
 * Turns the item_section_detail layout into a holder whose RelativeLayout root contains two
 * ImageViews, four CustomFont views and two RelativeLayout groups. inflate creates the tree and
 * hands its root to bind. bind fetches the eight children by id in a fixed order, keeps going only
 * while each lookup succeeds, and otherwise throws a NullPointerException that names the first
 * absent id. A returned binding therefore always has all eight fields filled with views from the
 * same tree as its root.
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

public final class ItemSectionDetailBinding implements ViewBinding {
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

  /**
   * Private, with eight non-null views supplied by bind in the same order as the lookups.
   */
  private ItemSectionDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkImg,
      @NonNull ImageView image, @NonNull CustomFont inspectionNotes,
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

  @NonNull
  public static ItemSectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and without parent-derived layout parameters, so
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, whatever the flag says. parent only supplies layout parameters,
    // and the flag is acted on below.
    View root = inflater.inflate(R.layout.item_section_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.check_img;
      // Lookups follow field order. Each step stores its id first, so an early break leaves id
      // pointing at the failed view.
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
      // Assignment casts the generic result, so a view with this id that is not a RelativeLayout
      // throws ClassCastException rather than reaching the null check.
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_tv;
      CustomFont itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // Example: if every earlier view is present but photo_layout is missing, value is never
      // looked up and the message names photo_layout.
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

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException instead
      // of returning a binding.
      return new ItemSectionDetailBinding((RelativeLayout) rootView, checkImg, image,
          inspectionNotes, inspectionNotesTitle, itemLayout, itemTv, photoLayout, value);
    }
    // getResourceName turns the stored id into its resource name, which is joined to the fixed
    // prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
