/*
 * Wraps an inflated toolbar layout whose root is an AppBarLayout and holds direct references to
 * its logo image, title text and Toolbar. Callers either inflate the layout through inflate, which
 * hands the new view to bind, or pass an already inflated view straight to bind; other bindings in
 * this package call bind on an included toolbar view. bind looks up each required child by id and
 * fails before construction if any is absent, so every field is non-null once an instance exists.
 */
package sg.talbenia.cva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.cva.R;

public final class CvaToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final Toolbar toolbar;

  private CvaToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView headerLogo,
      @NonNull CustomFont title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cva_toolbar, parent, false);
    // The inflater is never asked to attach; this branch does it instead, so attachToParent true
    // with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CvaToolbarBinding((AppBarLayout) rootView, headerLogo, title, toolbar);
    }
    // id still holds the lookup that failed, so the message names that resource; for example, if
    // header_logo returned null, title and toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
