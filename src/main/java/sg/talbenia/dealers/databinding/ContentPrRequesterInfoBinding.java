/*
 * Binds the content_pr_requester_info layout: four TextFields, two SpinnerFields and the
 * LinearLayout root, which getRoot and parentGroupView both return. inflate creates the view tree
 * and hands its root to bind. bind checks the children by id in a fixed order and throws at the
 * first one missing, so a returned object has every field filled. The fields only refer to views
 * inside that tree and hold no other state.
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
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;

public final class ContentPrRequesterInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFields editEmailAddress;

  @NonNull
  public final TextFields editLocationPool;

  @NonNull
  public final TextFields editPurchasePool;

  @NonNull
  public final TextFields editRequester;

  @NonNull
  public final LinearLayout parentGroupView;

  @NonNull
  public final SpinnerFields spinnerLocationPool;

  @NonNull
  public final SpinnerFields spinnerPurchasePool;

  /**
   * Private, so bind is the only caller, and it supplies only views it has found.
   */
  private ContentPrRequesterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields editEmailAddress, @NonNull TextFields editLocationPool,
      @NonNull TextFields editPurchasePool, @NonNull TextFields editRequester,
      @NonNull LinearLayout parentGroupView, @NonNull SpinnerFields spinnerLocationPool,
      @NonNull SpinnerFields spinnerPurchasePool) {
    this.rootView = rootView;
    this.editEmailAddress = editEmailAddress;
    this.editLocationPool = editLocationPool;
    this.editPurchasePool = editPurchasePool;
    this.editRequester = editRequester;
    this.parentGroupView = parentGroupView;
    this.spinnerLocationPool = spinnerLocationPool;
    this.spinnerPurchasePool = spinnerPurchasePool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrRequesterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no parent-derived layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrRequesterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so a given parent only shapes the root's layout parameters.
    // Attaching is done by addView, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.content_pr_requester_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrRequesterInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order is email, location pool, purchase pool, requester, then the two spinners. If
    // edit_location_pool and spinner_purchase_pool are both absent, id stops at
    // edit_location_pool, the second lookup, and the message names that one.
    missingId: {
      id = R.id.edit_email_address;
      TextFields editEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAddress == null) {
        break missingId;
      }

      id = R.id.edit_location_pool;
      TextFields editLocationPool = ViewBindings.findChildViewById(rootView, id);
      if (editLocationPool == null) {
        break missingId;
      }

      id = R.id.edit_purchase_pool;
      TextFields editPurchasePool = ViewBindings.findChildViewById(rootView, id);
      if (editPurchasePool == null) {
        break missingId;
      }

      id = R.id.edit_requester;
      TextFields editRequester = ViewBindings.findChildViewById(rootView, id);
      if (editRequester == null) {
        break missingId;
      }

      // The cast comes after the four TextFields are found and before the spinners. A root that is
      // not a LinearLayout therefore fails with ClassCastException only when those four exist.
      LinearLayout parentGroupView = (LinearLayout) rootView;

      id = R.id.spinner_location_pool;
      // A view with this id that is not a SpinnerFields fails with ClassCastException on
      // assignment instead of being treated as missing.
      SpinnerFields spinnerLocationPool = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocationPool == null) {
        break missingId;
      }

      id = R.id.spinner_purchase_pool;
      SpinnerFields spinnerPurchasePool = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPurchasePool == null) {
        break missingId;
      }

      return new ContentPrRequesterInfoBinding((LinearLayout) rootView, editEmailAddress,
          editLocationPool, editPurchasePool, editRequester, parentGroupView, spinnerLocationPool,
          spinnerPurchasePool);
    }
    // For example, a missing edit_requester yields "Missing required view with ID:
    // sg.talbenia.dealers:id/edit_requester".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
