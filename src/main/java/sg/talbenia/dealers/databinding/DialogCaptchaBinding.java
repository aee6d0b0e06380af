/*
 * Binds the views of the dialog_captcha layout into one object with typed final fields: a
 * LinearLayout root holding a submit CustomFont, an ImageView and a TextFields input. Callers
 * either inflate the layout through one of the inflate overloads or pass an existing root to bind.
 * Both paths end in bind, which looks up each child by id and either returns a fully filled
 * binding or throws NullPointerException.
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
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class DialogCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnSubmitCaptcha;

  @NonNull
  public final ImageView captchaImage;

  @NonNull
  public final TextFields editCaptcha;

  private DialogCaptchaBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnSubmitCaptcha, @NonNull ImageView captchaImage,
      @NonNull TextFields editCaptcha) {
    this.rootView = rootView;
    this.btnSubmitCaptcha = btnSubmitCaptcha;
    this.captchaImage = captchaImage;
    this.editCaptcha = editCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here but attachToParent is false, so the parent supplies layout params
    // for the root while the attach is done separately below. Calling with attachToParent true and
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptchaBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup returns null the break leaves it
    // naming the missing view for the exception message.
    int id;
    missingId: {
      id = R.id.btn_submit_captcha;
      CustomFont btnSubmitCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitCaptcha == null) {
        break missingId;
      }

      id = R.id.captcha_image;
      ImageView captchaImage = ViewBindings.findChildViewById(rootView, id);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.edit_captcha;
      TextFields editCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (editCaptcha == null) {
        break missingId;
      }

      return new DialogCaptchaBinding((LinearLayout) rootView, btnSubmitCaptcha, captchaImage,
          editCaptcha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
