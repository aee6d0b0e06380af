/*
 * Wraps the inflated confirmation layout, a LinearLayout root holding four CustomFont children and
 * one plain View, and exposes each child as a final field. Both inflate overloads end in bind, and
 * callers can also call bind directly on a root that is already inflated. bind resolves every
 * required child by id before calling the private constructor, so a binding is never built with a
 * missing view. The first absent id ends the lookup with a NullPointerException that names it.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewFavouriteV2ConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnCancel;

  @NonNull
  public final CustomFont btnConfirm;

  @NonNull
  public final CustomFont confirmContent;

  @NonNull
  public final CustomFont tvExplain;

  @NonNull
  public final View viewLine;

  private ViewFavouriteV2ConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnCancel, @NonNull CustomFont btnConfirm,
      @NonNull CustomFont confirmContent, @NonNull CustomFont tvExplain, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.confirmContent = confirmContent;
    this.tvExplain = tvExplain;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavouriteV2ConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavouriteV2ConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without adding the view to it. The
    // view is then added by hand below, so the layout root is what reaches bind, not the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_favourite_v2_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavouriteV2ConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is reassigned before each one, so at the break it
      // holds the id that failed. For example, with btn_cancel present but btn_confirm absent, the
      // block exits with id equal to R.id.btn_confirm.
      id = R.id.btn_cancel;
      CustomFont btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      CustomFont btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_content;
      CustomFont confirmContent = ViewBindings.findChildViewById(rootView, id);
      if (confirmContent == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      CustomFont tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException here even when every child was found.
      return new ViewFavouriteV2ConfirmBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          confirmContent, tvExplain, viewLine);
    }
    // getResourceName gives a name of the form package:id/entry, so the example above produces
    // "Missing required view with ID: package:id/btn_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
