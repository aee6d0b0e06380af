/*
 * Wraps the register-screen layout so callers get its RelativeLayout root and six child views as
 * typed fields instead of repeated lookups. Either inflate overload inflates
 * R.layout.activity_register and hands the tree to bind, which finds each child by id and stops at
 * the first id it cannot find. A caller can also call bind directly on a view it already inflated.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont btnBuy;

  @NonNull
  public final CustomFont btnSell;

  @NonNull
  public final CustomFont btnSkip;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomFont userSubTitle;

  @NonNull
  public final CustomFont userTitle;

  /**
   * Private, so bind is the only way to build an instance, and each field it receives has already
   * passed a null check.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull CustomFont btnBuy,
      @NonNull CustomFont btnSell, @NonNull CustomFont btnSkip, @NonNull ImageView logo,
      @NonNull CustomFont userSubTitle, @NonNull CustomFont userTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSell = btnSell;
    this.btnSkip = btnSkip;
    this.logo = logo;
    this.userSubTitle = userSubTitle;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is never attached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching is done separately below.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_buy;
      // findChildViewById searches below rootView and returns null when no view has the id, which
      // triggers the break.
      CustomFont btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      CustomFont btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      CustomFont btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.user_sub_title;
      CustomFont userSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubTitle == null) {
        break missingId;
      }

      id = R.id.user_title;
      CustomFont userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnBuy, btnSell, btnSkip, logo,
          userSubTitle, userTitle);
    }
    // Reached only through a break. For example, if btn_buy is found but btn_sell is not, id still
    // holds R.id.btn_sell and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
