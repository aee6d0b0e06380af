/*
 * Binds the quick_menu_item layout, a LinearLayout root holding an ImageView and a CustomFont, to
 * two typed fields. inflate builds the tree and calls bind, which looks up both children by ID and
 * either builds the binding or throws naming the first one missing.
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

public final class QuickMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView quickMenuImage;

  @NonNull
  public final CustomFont quickMenuText;

  /**
   * Stores references only; it is reached solely through bind after both lookups succeed.
   */
  private QuickMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView quickMenuImage,
      @NonNull CustomFont quickMenuText) {
    this.rootView = rootView;
    this.quickMenuImage = quickMenuImage;
    this.quickMenuText = quickMenuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not resolved against any container.
   */
  @NonNull
  public static QuickMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView below does it, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.quick_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMenuItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The image is checked before the text, so when both are missing the reported ID is
    // quick_menu_image.
    missingId: {
      id = R.id.quick_menu_image;
      ImageView quickMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuImage == null) {
        break missingId;
      }

      id = R.id.quick_menu_text;
      CustomFont quickMenuText = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuText == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is given a root of another type.
      return new QuickMenuItemBinding((LinearLayout) rootView, quickMenuImage, quickMenuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
