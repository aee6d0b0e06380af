/*
 * Wraps the persona-selection layout: a ConstraintLayout root, four CustomFont views and an
 * included toolbar exposed as a nested ToolbarBinding. inflate produces the tree and bind resolves
 * each child by id in turn, wrapping the toolbar view with ToolbarBinding.bind before continuing.
 * A missing id stops the lookup and raises a NullPointerException naming it.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ActivitySelectPersonaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFont btnAgent;

  @NonNull
  public final CustomFont btnDealer;

  @NonNull
  public final CustomFont selectPersonDesc;

  /**
   * Holds the ToolbarBinding built from the view found under R.id.toolbar1, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar1;

  @NonNull
  public final CustomFont userTitle;

  private ActivitySelectPersonaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFont btnAgent, @NonNull CustomFont btnDealer,
      @NonNull CustomFont selectPersonDesc, @NonNull ToolbarBinding toolbar1,
      @NonNull CustomFont userTitle) {
    this.rootView = rootView;
    this.btnAgent = btnAgent;
    this.btnDealer = btnDealer;
    this.selectPersonDesc = selectPersonDesc;
    this.toolbar1 = toolbar1;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPersonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root afterwards and so requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_select_persona, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPersonaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; for example, a layout missing both btn_dealer and user_title
      // reports btn_dealer.
      id = R.id.btn_agent;
      CustomFont btnAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnAgent == null) {
        break missingId;
      }

      id = R.id.btn_dealer;
      CustomFont btnDealer = ViewBindings.findChildViewById(rootView, id);
      if (btnDealer == null) {
        break missingId;
      }

      id = R.id.select_person_desc;
      CustomFont selectPersonDesc = ViewBindings.findChildViewById(rootView, id);
      if (selectPersonDesc == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      // Typed as a plain View since it is only passed to ToolbarBinding.bind below.
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // Runs before the user_title lookup, so anything ToolbarBinding.bind throws leaves this
      // method before user_title is checked.
      ToolbarBinding binding_toolbar1 = ToolbarBinding.bind(toolbar1);

      id = R.id.user_title;
      CustomFont userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // Expects a ConstraintLayout root; another root type throws ClassCastException.
      return new ActivitySelectPersonaBinding((ConstraintLayout) rootView, btnAgent, btnDealer,
          selectPersonDesc, binding_toolbar1, userTitle);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
