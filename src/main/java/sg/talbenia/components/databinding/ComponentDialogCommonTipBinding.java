/*
 * View binding for component_dialog_common_tip, a RelativeLayout root with a close button, a title
 * and a description. inflate creates the tree, then bind resolves close_dialog, description and
 * title in that order. A missing view leads to a NullPointerException carrying its resource name.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.R;
import sg.talbenia.components.view.font.CustomFont;

public final class ComponentDialogCommonTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final CustomFont description;

  @NonNull
  public final CustomFont title;

  private ComponentDialogCommonTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeDialog, @NonNull CustomFont description,
      @NonNull CustomFont title) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added with addView only when asked, so parent may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static ComponentDialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_dialog_common_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogCommonTipBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Labeled block used as an early exit: break jumps past the return to the error path, with id
    // naming the view that was null.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFont description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; getRoot returns that same object.
      return new ComponentDialogCommonTipBinding((RelativeLayout) rootView, closeDialog,
          description, title);
    }
    // getResourceName turns the numeric id into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
