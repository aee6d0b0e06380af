/*
 * Gives typed access to the views of the content_pr_document_info layout: three TextFields, eleven
 * SelectionFields, two SpinnerFields and the root LinearLayout. Callers can use one of the two
 * inflate methods, which both end in bind, or call bind directly on a view inflated elsewhere.
 * bind finds every child by ID and stops at the first one that is absent. It calls the private
 * constructor only after every lookup has succeeded, so every field of an instance holds a
 * non-null reference.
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
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;

public final class ContentPrDocumentInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as parentGroupView, because bind passes the one
   * root view into both constructor parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFields editBpkbOwnerName;

  @NonNull
  public final TextFields editOtherAcc;

  @NonNull
  public final TextFields editTaxInvoiceOwnerName;

  @NonNull
  public final SelectionFields hasBpkb;

  @NonNull
  public final SelectionFields hasCarJack;

  @NonNull
  public final SelectionFields hasFormA;

  @NonNull
  public final SelectionFields hasNik;

  @NonNull
  public final SelectionFields hasPersonalId;

  @NonNull
  public final SelectionFields hasReceipt;

  @NonNull
  public final SelectionFields hasSpareKey;

  @NonNull
  public final SelectionFields hasSpareTyre;

  @NonNull
  public final SelectionFields hasSph;

  @NonNull
  public final SelectionFields hasStnk;

  @NonNull
  public final SelectionFields hasTaxInvoice;

  /**
   * Not looked up by ID. bind fills it with the root view cast to LinearLayout, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout parentGroupView;

  @NonNull
  public final SpinnerFields spinnerBpkbOwnerType;

  @NonNull
  public final SpinnerFields spinnerTaxInvoiceOwnerType;

  /**
   * Private, so bind is the only way to create an instance. It stores the references as given and
   * checks nothing itself, relying on bind to have already rejected any absent child.
   */
  private ContentPrDocumentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields editBpkbOwnerName, @NonNull TextFields editOtherAcc,
      @NonNull TextFields editTaxInvoiceOwnerName, @NonNull SelectionFields hasBpkb,
      @NonNull SelectionFields hasCarJack, @NonNull SelectionFields hasFormA,
      @NonNull SelectionFields hasNik, @NonNull SelectionFields hasPersonalId,
      @NonNull SelectionFields hasReceipt, @NonNull SelectionFields hasSpareKey,
      @NonNull SelectionFields hasSpareTyre, @NonNull SelectionFields hasSph,
      @NonNull SelectionFields hasStnk, @NonNull SelectionFields hasTaxInvoice,
      @NonNull LinearLayout parentGroupView, @NonNull SpinnerFields spinnerBpkbOwnerType,
      @NonNull SpinnerFields spinnerTaxInvoiceOwnerType) {
    this.rootView = rootView;
    this.editBpkbOwnerName = editBpkbOwnerName;
    this.editOtherAcc = editOtherAcc;
    this.editTaxInvoiceOwnerName = editTaxInvoiceOwnerName;
    this.hasBpkb = hasBpkb;
    this.hasCarJack = hasCarJack;
    this.hasFormA = hasFormA;
    this.hasNik = hasNik;
    this.hasPersonalId = hasPersonalId;
    this.hasReceipt = hasReceipt;
    this.hasSpareKey = hasSpareKey;
    this.hasSpareTyre = hasSpareTyre;
    this.hasSph = hasSph;
    this.hasStnk = hasStnk;
    this.hasTaxInvoice = hasTaxInvoice;
    this.parentGroupView = parentGroupView;
    this.spinnerBpkbOwnerType = spinnerBpkbOwnerType;
    this.spinnerTaxInvoiceOwnerType = spinnerTaxInvoiceOwnerType;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment. The root therefore gets no layout params from a
   * parent, and whoever later adds it to a container decides them.
   */
  @NonNull
  public static ContentPrDocumentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrDocumentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the inflater's attach flag, even when attachToParent is true. The
    // parent is still used to build the root's layout params, and attaching is done separately
    // below. This way bind receives the layout's own root and not the parent, which the inflater
    // would return if asked to attach.
    View root = inflater.inflate(R.layout.content_pr_document_info, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView is invoked
    // on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose root is a LinearLayout holding all sixteen IDs below.
   * Only the root's descendants are searched, never the root itself.
   */
  @NonNull
  public static ContentPrDocumentInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order, so when several children are absent only the first is reported.
    // For example, with both has_nik and has_stnk gone, the message names has_nik.
    missingId: {
      id = R.id.edit_bpkb_owner_name;
      // findChildViewById hands back the view already cast to this variable's type. If the ID
      // exists but belongs to another view class, a ClassCastException is thrown here instead of
      // taking the null branch.
      TextFields editBpkbOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (editBpkbOwnerName == null) {
        break missingId;
      }

      id = R.id.edit_other_acc;
      TextFields editOtherAcc = ViewBindings.findChildViewById(rootView, id);
      if (editOtherAcc == null) {
        break missingId;
      }

      id = R.id.edit_tax_invoice_owner_name;
      TextFields editTaxInvoiceOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (editTaxInvoiceOwnerName == null) {
        break missingId;
      }

      id = R.id.has_bpkb;
      SelectionFields hasBpkb = ViewBindings.findChildViewById(rootView, id);
      if (hasBpkb == null) {
        break missingId;
      }

      id = R.id.has_car_jack;
      SelectionFields hasCarJack = ViewBindings.findChildViewById(rootView, id);
      if (hasCarJack == null) {
        break missingId;
      }

      id = R.id.has_form_a;
      SelectionFields hasFormA = ViewBindings.findChildViewById(rootView, id);
      if (hasFormA == null) {
        break missingId;
      }

      id = R.id.has_nik;
      SelectionFields hasNik = ViewBindings.findChildViewById(rootView, id);
      if (hasNik == null) {
        break missingId;
      }

      id = R.id.has_personal_id;
      SelectionFields hasPersonalId = ViewBindings.findChildViewById(rootView, id);
      if (hasPersonalId == null) {
        break missingId;
      }

      id = R.id.has_receipt;
      SelectionFields hasReceipt = ViewBindings.findChildViewById(rootView, id);
      if (hasReceipt == null) {
        break missingId;
      }

      id = R.id.has_spare_key;
      SelectionFields hasSpareKey = ViewBindings.findChildViewById(rootView, id);
      if (hasSpareKey == null) {
        break missingId;
      }

      id = R.id.has_spare_tyre;
      SelectionFields hasSpareTyre = ViewBindings.findChildViewById(rootView, id);
      if (hasSpareTyre == null) {
        break missingId;
      }

      id = R.id.has_sph;
      SelectionFields hasSph = ViewBindings.findChildViewById(rootView, id);
      if (hasSph == null) {
        break missingId;
      }

      id = R.id.has_stnk;
      SelectionFields hasStnk = ViewBindings.findChildViewById(rootView, id);
      if (hasStnk == null) {
        break missingId;
      }

      id = R.id.has_tax_invoice;
      SelectionFields hasTaxInvoice = ViewBindings.findChildViewById(rootView, id);
      if (hasTaxInvoice == null) {
        break missingId;
      }

      // This cast runs after fourteen lookups. If an earlier child is absent, a
      // NullPointerException is thrown first. If all fourteen children are present but the root is
      // not a LinearLayout, the ClassCastException comes from this line.
      LinearLayout parentGroupView = (LinearLayout) rootView;

      id = R.id.spinner_bpkb_owner_type;
      SpinnerFields spinnerBpkbOwnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBpkbOwnerType == null) {
        break missingId;
      }

      id = R.id.spinner_tax_invoice_owner_type;
      SpinnerFields spinnerTaxInvoiceOwnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTaxInvoiceOwnerType == null) {
        break missingId;
      }

      return new ContentPrDocumentInfoBinding((LinearLayout) rootView, editBpkbOwnerName,
          editOtherAcc, editTaxInvoiceOwnerName, hasBpkb, hasCarJack, hasFormA, hasNik,
          hasPersonalId, hasReceipt, hasSpareKey, hasSpareTyre, hasSph, hasStnk, hasTaxInvoice,
          parentGroupView, spinnerBpkbOwnerType, spinnerTaxInvoiceOwnerType);
    }
    // Worked example: if has_sph is absent, id still holds R.id.has_sph. getResourceName then
    // yields a name ending in id/has_sph, and the message becomes "Missing required view with ID:
    // " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
