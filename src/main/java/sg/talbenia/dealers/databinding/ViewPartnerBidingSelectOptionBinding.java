/*
 * Binds the view_partner_biding_select_option layout, a LinearLayout root with two CustomFont
 * children, to a holder built by bind; inflate creates the tree first, and a missing child makes
 * bind throw a NullPointerException naming its ID.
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

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

public final class ViewPartnerBidingSelectOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnBodyOnly;

  @NonNull
  public final CustomFont btnWholeCar;

  private ViewPartnerBidingSelectOptionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnBodyOnly, @NonNull CustomFont btnWholeCar) {
    this.rootView = rootView;
    this.btnBodyOnly = btnBodyOnly;
    this.btnWholeCar = btnWholeCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartnerBidingSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartnerBidingSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root rather than the parent; addView
    // attaches it afterwards if requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_partner_biding_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartnerBidingSelectOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_body_only is searched first, so if both children are absent the error names that ID.
      id = R.id.btn_body_only;
      CustomFont btnBodyOnly = ViewBindings.findChildViewById(rootView, id);
      if (btnBodyOnly == null) {
        break missingId;
      }

      id = R.id.btn_whole_car;
      CustomFont btnWholeCar = ViewBindings.findChildViewById(rootView, id);
      if (btnWholeCar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ViewPartnerBidingSelectOptionBinding((LinearLayout) rootView, btnBodyOnly,
          btnWholeCar);
    }
    // id still holds the value from the failed lookup, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
