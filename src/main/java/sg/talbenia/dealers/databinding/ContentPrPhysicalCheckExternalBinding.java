/*
 * Gives typed access to the content_pr_physical_check_external layout: sixteen SelectionFields
 * children and the root LinearLayout. Both inflate methods end in bind. bind looks up all sixteen
 * children by ID in field order and calls the private constructor only when every one was found.
 * Otherwise it throws a NullPointerException naming the first absent ID. Each field of an instance
 * therefore holds a non-null reference, bound once and never reassigned.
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
import sg.talbenia.dealers.custom.SelectionFields;

public final class ContentPrPhysicalCheckExternalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectionFields bonnet;

  @NonNull
  public final SelectionFields bumper;

  @NonNull
  public final SelectionFields doorbl;

  @NonNull
  public final SelectionFields doorbr;

  @NonNull
  public final SelectionFields doorfl;

  @NonNull
  public final SelectionFields doorfr;

  @NonNull
  public final SelectionFields fenderbl;

  @NonNull
  public final SelectionFields fenderbr;

  @NonNull
  public final SelectionFields fenderfl;

  @NonNull
  public final SelectionFields fenderfr;

  /**
   * The only field not found by ID. bind sets it to the root cast to LinearLayout, so it and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout parentGroupView;

  @NonNull
  public final SelectionFields powerWindow;

  @NonNull
  public final SelectionFields trunk;

  @NonNull
  public final SelectionFields windowBack;

  @NonNull
  public final SelectionFields windowFront;

  @NonNull
  public final SelectionFields windowLeft;

  @NonNull
  public final SelectionFields windowRight;

  /**
   * Private, so instances come only from bind. It stores references without checking them, relying
   * on bind to have rejected any absent child first.
   */
  private ContentPrPhysicalCheckExternalBinding(@NonNull LinearLayout rootView,
      @NonNull SelectionFields bonnet, @NonNull SelectionFields bumper,
      @NonNull SelectionFields doorbl, @NonNull SelectionFields doorbr,
      @NonNull SelectionFields doorfl, @NonNull SelectionFields doorfr,
      @NonNull SelectionFields fenderbl, @NonNull SelectionFields fenderbr,
      @NonNull SelectionFields fenderfl, @NonNull SelectionFields fenderfr,
      @NonNull LinearLayout parentGroupView, @NonNull SelectionFields powerWindow,
      @NonNull SelectionFields trunk, @NonNull SelectionFields windowBack,
      @NonNull SelectionFields windowFront, @NonNull SelectionFields windowLeft,
      @NonNull SelectionFields windowRight) {
    this.rootView = rootView;
    this.bonnet = bonnet;
    this.bumper = bumper;
    this.doorbl = doorbl;
    this.doorbr = doorbr;
    this.doorfl = doorfl;
    this.doorfr = doorfr;
    this.fenderbl = fenderbl;
    this.fenderbr = fenderbr;
    this.fenderfl = fenderfl;
    this.fenderfr = fenderfr;
    this.parentGroupView = parentGroupView;
    this.powerWindow = powerWindow;
    this.trunk = trunk;
    this.windowBack = windowBack;
    this.windowFront = windowFront;
    this.windowLeft = windowLeft;
    this.windowRight = windowRight;
  }

  /**
   * Narrows the ViewBinding root type to LinearLayout for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are decided later by
   * whoever adds it to a container.
   */
  @NonNull
  public static ContentPrPhysicalCheckExternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrPhysicalCheckExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind needs.
    // Attaching happens through addView below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_pr_physical_check_external, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the root's descendants are searched, and the root must be a LinearLayout. bind can also
   * be called on a view inflated elsewhere, as long as it contains every ID below.
   */
  @NonNull
  public static ContentPrPhysicalCheckExternalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Sixteen lookups run in field order, from bonnet through window_right. When several children
    // are absent, the message names the earliest. For example, with both fenderfl and trunk gone,
    // it names fenderfl.
    missingId: {
      id = R.id.bonnet;
      // The SelectionFields type is checked at this assignment. A view with the bonnet ID but of
      // another class throws ClassCastException instead of reaching the null branch.
      SelectionFields bonnet = ViewBindings.findChildViewById(rootView, id);
      if (bonnet == null) {
        break missingId;
      }

      id = R.id.bumper;
      SelectionFields bumper = ViewBindings.findChildViewById(rootView, id);
      if (bumper == null) {
        break missingId;
      }

      id = R.id.doorbl;
      SelectionFields doorbl = ViewBindings.findChildViewById(rootView, id);
      if (doorbl == null) {
        break missingId;
      }

      id = R.id.doorbr;
      SelectionFields doorbr = ViewBindings.findChildViewById(rootView, id);
      if (doorbr == null) {
        break missingId;
      }

      id = R.id.doorfl;
      SelectionFields doorfl = ViewBindings.findChildViewById(rootView, id);
      if (doorfl == null) {
        break missingId;
      }

      id = R.id.doorfr;
      SelectionFields doorfr = ViewBindings.findChildViewById(rootView, id);
      if (doorfr == null) {
        break missingId;
      }

      id = R.id.fenderbl;
      SelectionFields fenderbl = ViewBindings.findChildViewById(rootView, id);
      if (fenderbl == null) {
        break missingId;
      }

      id = R.id.fenderbr;
      SelectionFields fenderbr = ViewBindings.findChildViewById(rootView, id);
      if (fenderbr == null) {
        break missingId;
      }

      id = R.id.fenderfl;
      SelectionFields fenderfl = ViewBindings.findChildViewById(rootView, id);
      if (fenderfl == null) {
        break missingId;
      }

      id = R.id.fenderfr;
      SelectionFields fenderfr = ViewBindings.findChildViewById(rootView, id);
      if (fenderfr == null) {
        break missingId;
      }

      // This cast runs after ten lookups. A missing door, fender, bonnet or bumper view is
      // reported as a NullPointerException before a non-LinearLayout root could cause a
      // ClassCastException here.
      LinearLayout parentGroupView = (LinearLayout) rootView;

      id = R.id.power_window;
      SelectionFields powerWindow = ViewBindings.findChildViewById(rootView, id);
      if (powerWindow == null) {
        break missingId;
      }

      id = R.id.trunk;
      SelectionFields trunk = ViewBindings.findChildViewById(rootView, id);
      if (trunk == null) {
        break missingId;
      }

      id = R.id.window_back;
      SelectionFields windowBack = ViewBindings.findChildViewById(rootView, id);
      if (windowBack == null) {
        break missingId;
      }

      id = R.id.window_front;
      SelectionFields windowFront = ViewBindings.findChildViewById(rootView, id);
      if (windowFront == null) {
        break missingId;
      }

      id = R.id.window_left;
      SelectionFields windowLeft = ViewBindings.findChildViewById(rootView, id);
      if (windowLeft == null) {
        break missingId;
      }

      id = R.id.window_right;
      SelectionFields windowRight = ViewBindings.findChildViewById(rootView, id);
      if (windowRight == null) {
        break missingId;
      }

      // The root is cast a second time here, so the private rootView and parentGroupView end up
      // holding the same object.
      return new ContentPrPhysicalCheckExternalBinding((LinearLayout) rootView, bonnet, bumper,
          doorbl, doorbr, doorfl, doorfr, fenderbl, fenderbr, fenderfl, fenderfr, parentGroupView,
          powerWindow, trunk, windowBack, windowFront, windowLeft, windowRight);
    }
    // Reached only through a break, with id still holding the failed ID. For example, if
    // window_left is absent, the message ends in id/window_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
