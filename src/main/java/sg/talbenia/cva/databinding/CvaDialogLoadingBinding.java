/*
 * Typed view references for the cva_dialog_loading layout: a RelativeLayout root holding a
 * ProgressBar (loading) and a CustomFont text view (title). inflate inflates the layout and passes
 * the root to bind. bind looks up both children in order and either builds the binding or throws.
 */
package sg.talbenia.cva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.cva.R;

public final class CvaDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final CustomFont title;

  private CvaDialogLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loading,
      @NonNull CustomFont title) {
    this.rootView = rootView;
    this.loading = loading;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cva_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaDialogLoadingBinding bind(@NonNull View rootView) {
    // Any missing child view ends in an exception naming its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are missing, the error names loading, the
      // first one checked.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.title;
      // findChildViewById is generic, so the result is cast to CustomFont on assignment. A view
      // with this ID but of another type would fail with a ClassCastException.
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout.
      return new CvaDialogLoadingBinding((RelativeLayout) rootView, loading, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
