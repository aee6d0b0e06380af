/*
 * View binding for component_dialog_delete_image, a RelativeLayout-rooted confirm dialog. It holds
 * cancel and delete labels, an image card with its image, a title, a message and a close icon.
 * inflate creates the tree, and bind finds the seven children by id in a fixed order. Only when
 * all seven are present does bind build the binding; otherwise it throws naming the first missing
 * id.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.R;
import sg.talbenia.components.view.font.CustomFont;

public final class ComponentDialogDeleteImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont btnCancel;

  @NonNull
  public final CustomFont btnDelete;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final CustomFont confirmMessage;

  @NonNull
  public final CustomFont confirmTitle;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivImage;

  private ComponentDialogDeleteImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont btnCancel, @NonNull CustomFont btnDelete, @NonNull CardView cardImage,
      @NonNull CustomFont confirmMessage, @NonNull CustomFont confirmTitle,
      @NonNull ImageView icClose, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.cardImage = cardImage;
    this.confirmMessage = confirmMessage;
    this.confirmTitle = confirmTitle;
    this.icClose = icClose;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogDeleteImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate with attach set to true would return the parent rather than the new root, so the root
   * is inflated unattached, added by hand, and then bound; parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ComponentDialogDeleteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_dialog_delete_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogDeleteImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // id always holds the id being looked up, so a break leaves the failed one for the error. For
    // example, a layout lacking card_image passes btn_cancel and btn_delete, then breaks with
    // card_image.
    missingId: {
      id = R.id.btn_cancel;
      CustomFont btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      CustomFont btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.confirm_message;
      CustomFont confirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmMessage == null) {
        break missingId;
      }

      id = R.id.confirm_title;
      CustomFont confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds are all seven references known to be
      // non-null.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Argument order must match the private constructor; the root is cast to RelativeLayout.
      return new ComponentDialogDeleteImageBinding((RelativeLayout) rootView, btnCancel, btnDelete,
          cardImage, confirmMessage, confirmTitle, icClose, ivImage);
    }
    // Reached only by a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
