/*
 * View binding for the component_dialog_common_financing layout: a close ImageView and three
 * CustomFont views on a RelativeLayout root. inflate builds the tree and passes it to bind, which
 * looks up close_dialog, financing_message, financing_tips and financing_with in that order. The
 * first missing view stops the lookup, and its resource name goes into a NullPointerException.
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

public final class ComponentDialogCommonFinancingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final CustomFont financingMessage;

  @NonNull
  public final CustomFont financingTips;

  @NonNull
  public final CustomFont financingWith;

  private ComponentDialogCommonFinancingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeDialog, @NonNull CustomFont financingMessage,
      @NonNull CustomFont financingTips, @NonNull CustomFont financingWith) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.financingMessage = financingMessage;
    this.financingTips = financingTips;
    this.financingWith = financingWith;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-supplied layout params.
   */
  @NonNull
  public static ComponentDialogCommonFinancingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to inflate and adds the root by hand, so parent only lends layout params unless
   * attachToParent is true; in that case parent must not be null.
   */
  @NonNull
  public static ComponentDialogCommonFinancingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_dialog_common_financing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogCommonFinancingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Each id assignment comes before its lookup, so a break carries the id that was not found.
    // For example, if financing_tips is absent, the first two lookups pass and the message names
    // financing_tips.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.financing_message;
      CustomFont financingMessage = ViewBindings.findChildViewById(rootView, id);
      if (financingMessage == null) {
        break missingId;
      }

      id = R.id.financing_tips;
      CustomFont financingTips = ViewBindings.findChildViewById(rootView, id);
      if (financingTips == null) {
        break missingId;
      }

      id = R.id.financing_with;
      CustomFont financingWith = ViewBindings.findChildViewById(rootView, id);
      if (financingWith == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a different root type throws ClassCastException.
      return new ComponentDialogCommonFinancingBinding((RelativeLayout) rootView, closeDialog,
          financingMessage, financingTips, financingWith);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
