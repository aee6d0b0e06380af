/*
 * Turns the dialog_success layout into typed view references. The inflate overloads build the view
 * tree and pass its root to bind, which finds the back-home button, description, image and title
 * under the root. bind then hands these, with the LinearLayout root, to the private constructor.
 * Callers read views through the final fields and use getRoot as the dialog content.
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

public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont backHomeBtn;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final ImageView successImg;

  @NonNull
  public final CustomFont title;

  private DialogSuccessBinding(@NonNull LinearLayout rootView, @NonNull CustomFont backHomeBtn,
      @NonNull CustomFont desc, @NonNull ImageView successImg, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.backHomeBtn = backHomeBtn;
    this.desc = desc;
    this.successImg = successImg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; passing parent with false still lets the root's layout params come
    // from it. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. For example,
    // if desc is absent, the message ends with the desc resource name (package:id/desc). Checks
    // run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.back_home_btn;
      CustomFont backHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (backHomeBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      CustomFont desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.success_img;
      ImageView successImg = ViewBindings.findChildViewById(rootView, id);
      if (successImg == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogSuccessBinding((LinearLayout) rootView, backHomeBtn, desc, successImg,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
