/*
 * Wraps the view_empty_state_v2 layout, a LinearLayout root with an ImageView and three CustomFont
 * views, in an object exposing one final field per view. The inflate overloads inflate the layout
 * without attaching it and pass the root to bind. bind resolves the children by id and then either
 * calls the private constructor or throws for the first child it cannot find.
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

public final class ViewEmptyStateV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnAction;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final CustomFont emptyMessageText;

  @NonNull
  public final CustomFont emptyText;

  private ViewEmptyStateV2Binding(@NonNull LinearLayout rootView, @NonNull CustomFont btnAction,
      @NonNull ImageView emptyImg, @NonNull CustomFont emptyMessageText,
      @NonNull CustomFont emptyText) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.emptyImg = emptyImg;
    this.emptyMessageText = emptyMessageText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_state_v2, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, so a null parent with attachToParent
      // true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateV2Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // btn_action is checked first, so if it and empty_text are both absent the exception names
    // btn_action, since id still holds the first failing lookup.
    missingId: {
      id = R.id.btn_action;
      CustomFont btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_message_text;
      CustomFont emptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      CustomFont emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ViewEmptyStateV2Binding((LinearLayout) rootView, btnAction, emptyImg,
          emptyMessageText, emptyText);
    }
    // getResourceName yields the package:type/entry form of the id, which becomes the suffix of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
