/*
 * Binds the dialog_change_persona layout into a single object with final typed fields: a
 * LinearLayout root holding a close ImageView, title and message text views and a RecyclerView.
 * Either inflate overload builds the view tree and passes it to bind. bind finds each child by id
 * and returns the binding only when all four are found; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

public final class DialogChangePersonaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * This CustomFont is sg.talbenia.components.view.font.CustomFont, not the
   * sg.talbenia.dealers.custom.font class that other dialogs bind. The view in the layout must be of
   * this type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomFont confirmMessage;

  @NonNull
  public final CustomFont confirmTitle;

  @NonNull
  public final RecyclerView recyclerview;

  private DialogChangePersonaBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull CustomFont confirmMessage, @NonNull CustomFont confirmTitle,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.confirmMessage = confirmMessage;
    this.confirmTitle = confirmTitle;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePersonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only used for layout params during inflation. Attaching is done
    // by addView below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_change_persona, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePersonaBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception, with id left at the view that was not found.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // getRoot later returns this same cast root, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new DialogChangePersonaBinding((LinearLayout) rootView, btnClose, confirmMessage,
          confirmTitle, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
