/*
 * Binds a dialog list item layout whose RelativeLayout root carries two CustomFont texts, a key
 * and a value. inflate creates the view detached, optionally adds it to the parent, and delegates
 * to bind. bind resolves the two texts by ID and throws a NullPointerException naming the first
 * one not found.
 */
package com.talbenia.cform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbenia.cform.R;

import sg.talbenia.components.view.font.CustomFont;

public final class ItemDialogPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBg;

  @NonNull
  public final CustomFont nameKey;

  @NonNull
  public final CustomFont nameValue;

  private ItemDialogPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBg, @NonNull CustomFont nameKey,
      @NonNull CustomFont nameValue) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.nameKey = nameKey;
    this.nameValue = nameValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout layoutBg = (RelativeLayout) rootView;

    int id;
    // Only name_key and name_value are searched; id records whichever lookup is in progress, so
    // the failure message after a break names it.
    missingId: {
      id = R.id.name_key;
      CustomFont nameKey = ViewBindings.findChildViewById(rootView, id);
      if (nameKey == null) {
        break missingId;
      }

      id = R.id.name_value;
      CustomFont nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      return new ItemDialogPaymentBinding((RelativeLayout) rootView, layoutBg, nameKey, nameValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
