/*
 * Binds the content_pr_seller_info layout: six TextFields, one SpinnerFields and the LinearLayout
 * root, which getRoot and parentGroupView both return. inflate creates the view tree and passes
 * its root to bind. bind looks up every child by id in a fixed order and throws at the first
 * absent one, so a returned object never holds a null field. Callers reach the seller views
 * through the public fields and the whole tree through getRoot.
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

public final class ContentPrSellerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFields editSellerAddress;

  @NonNull
  public final TextFields editSellerCity;

  @NonNull
  public final TextFields editSellerCompanyName;

  @NonNull
  public final TextFields editSellerInfo;

  @NonNull
  public final TextFields editSellerName;

  @NonNull
  public final TextFields editSellerPhone;

  @NonNull
  public final LinearLayout parentGroupView;

  @NonNull
  public final SpinnerFields spinnerSellerType;

  /**
   * Private, so objects come only from bind, which passes views it has already checked for null.
   */
  private ContentPrSellerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields editSellerAddress, @NonNull TextFields editSellerCity,
      @NonNull TextFields editSellerCompanyName, @NonNull TextFields editSellerInfo,
      @NonNull TextFields editSellerName, @NonNull TextFields editSellerPhone,
      @NonNull LinearLayout parentGroupView, @NonNull SpinnerFields spinnerSellerType) {
    this.rootView = rootView;
    this.editSellerAddress = editSellerAddress;
    this.editSellerCity = editSellerCity;
    this.editSellerCompanyName = editSellerCompanyName;
    this.editSellerInfo = editSellerInfo;
    this.editSellerName = editSellerName;
    this.editSellerPhone = editSellerPhone;
    this.parentGroupView = parentGroupView;
    this.spinnerSellerType = spinnerSellerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrSellerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrSellerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so a given parent only supplies layout parameters. addView
    // then attaches the root, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.content_pr_seller_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrSellerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go address, city, company name, info, name, phone, then the spinner. If
    // edit_seller_city and edit_seller_phone are both absent, id stops at edit_seller_city, and
    // the message names only that one.
    missingId: {
      id = R.id.edit_seller_address;
      TextFields editSellerAddress = ViewBindings.findChildViewById(rootView, id);
      if (editSellerAddress == null) {
        break missingId;
      }

      id = R.id.edit_seller_city;
      TextFields editSellerCity = ViewBindings.findChildViewById(rootView, id);
      if (editSellerCity == null) {
        break missingId;
      }

      id = R.id.edit_seller_company_name;
      TextFields editSellerCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editSellerCompanyName == null) {
        break missingId;
      }

      id = R.id.edit_seller_info;
      TextFields editSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (editSellerInfo == null) {
        break missingId;
      }

      id = R.id.edit_seller_name;
      TextFields editSellerName = ViewBindings.findChildViewById(rootView, id);
      if (editSellerName == null) {
        break missingId;
      }

      id = R.id.edit_seller_phone;
      TextFields editSellerPhone = ViewBindings.findChildViewById(rootView, id);
      if (editSellerPhone == null) {
        break missingId;
      }

      // The cast comes after all six TextFields are found. A root that is not a LinearLayout fails
      // with ClassCastException only then, and before the spinner is checked.
      LinearLayout parentGroupView = (LinearLayout) rootView;

      id = R.id.spinner_seller_type;
      // A view with this id that is not a SpinnerFields fails with ClassCastException on
      // assignment rather than coming back null.
      SpinnerFields spinnerSellerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSellerType == null) {
        break missingId;
      }

      return new ContentPrSellerInfoBinding((LinearLayout) rootView, editSellerAddress,
          editSellerCity, editSellerCompanyName, editSellerInfo, editSellerName, editSellerPhone,
          parentGroupView, spinnerSellerType);
    }
    // For example, a missing spinner yields "Missing required view with ID:
    // sg.talbenia.dealers:id/spinner_seller_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
