/*
 * Binds the content_pr_physical_check_tyre layout: its LinearLayout root, also held as
 * parentGroupView, and five SpinnerFields children with tyre_ ids. inflate creates the view tree
 * and hands it to bind. bind returns an object only when all five children are found and otherwise
 * throws before any object exists.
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

public final class ContentPrPhysicalCheckTyreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentGroupView;

  @NonNull
  public final SpinnerFields tyreBl;

  @NonNull
  public final SpinnerFields tyreBr;

  @NonNull
  public final SpinnerFields tyreFl;

  @NonNull
  public final SpinnerFields tyreFr;

  @NonNull
  public final SpinnerFields tyreSpare;

  /**
   * Private, so bind is the only caller, and it passes only views it has checked for null.
   */
  private ContentPrPhysicalCheckTyreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentGroupView, @NonNull SpinnerFields tyreBl,
      @NonNull SpinnerFields tyreBr, @NonNull SpinnerFields tyreFl, @NonNull SpinnerFields tyreFr,
      @NonNull SpinnerFields tyreSpare) {
    this.rootView = rootView;
    this.parentGroupView = parentGroupView;
    this.tyreBl = tyreBl;
    this.tyreBr = tyreBr;
    this.tyreFl = tyreFl;
    this.tyreFr = tyreFr;
    this.tyreSpare = tyreSpare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrPhysicalCheckTyreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrPhysicalCheckTyreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means a given parent only supplies layout parameters. The following
    // addView does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_pr_physical_check_tyre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrPhysicalCheckTyreBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
    // first.
    LinearLayout parentGroupView = (LinearLayout) rootView;

    int id;
    // Children are looked up as tyre_bl, tyre_br, tyre_fl, tyre_fr, tyre_spare. If tyre_br and
    // tyre_spare are both absent, id stops at tyre_br, so the message names only that one.
    missingId: {
      id = R.id.tyre_bl;
      // The result takes the type of the variable it is assigned to, so a view with this id that
      // is not a SpinnerFields fails with ClassCastException rather than coming back null.
      SpinnerFields tyreBl = ViewBindings.findChildViewById(rootView, id);
      if (tyreBl == null) {
        break missingId;
      }

      id = R.id.tyre_br;
      SpinnerFields tyreBr = ViewBindings.findChildViewById(rootView, id);
      if (tyreBr == null) {
        break missingId;
      }

      id = R.id.tyre_fl;
      SpinnerFields tyreFl = ViewBindings.findChildViewById(rootView, id);
      if (tyreFl == null) {
        break missingId;
      }

      id = R.id.tyre_fr;
      SpinnerFields tyreFr = ViewBindings.findChildViewById(rootView, id);
      if (tyreFr == null) {
        break missingId;
      }

      id = R.id.tyre_spare;
      SpinnerFields tyreSpare = ViewBindings.findChildViewById(rootView, id);
      if (tyreSpare == null) {
        break missingId;
      }

      return new ContentPrPhysicalCheckTyreBinding((LinearLayout) rootView, parentGroupView, tyreBl,
          tyreBr, tyreFl, tyreFr, tyreSpare);
    }
    // For example, a layout without tyre_spare yields "Missing required view with ID:
    // sg.talbenia.dealers:id/tyre_spare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
