/*
 * Binds the item_document_image layout: a RelativeLayout root holding the delbtn and img image
 * views and a name CustomFont. Both inflate overloads produce the tree and pass it to bind, which
 * finds delbtn, img and name in that order. bind constructs the holder only once all three exist,
 * and a missing one stops it with an exception naming that view.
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

public final class ItemDocumentImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delbtn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CustomFont name;

  /**
   * Private, so bind is the only caller of the constructor, after its checks.
   */
  private ItemDocumentImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delbtn,
      @NonNull ImageView img, @NonNull CustomFont name) {
    this.rootView = rootView;
    this.delbtn = delbtn;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No container, so the root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated view as the returned root; attaching is done by hand and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.item_document_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentImageBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.delbtn;
      ImageView delbtn = ViewBindings.findChildViewById(rootView, id);
      if (delbtn == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      CustomFont name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemDocumentImageBinding((RelativeLayout) rootView, delbtn, img, name);
    }
    // Example: a tree with delbtn and img but no name leaves id at R.id.name, so its resource name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
