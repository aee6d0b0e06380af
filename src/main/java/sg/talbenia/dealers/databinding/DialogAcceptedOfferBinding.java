/*
 * Gives typed access to the eight child views of the dialog_accepted_offer layout under its
 * RelativeLayout root. inflate loads the layout and delegates to bind, which looks up each child
 * under rootView. bind stops at the first absent child and reports it through a
 * NullPointerException naming the resource; otherwise it builds the binding through the private
 * constructor. Callers show getRoot and use the public fields, which are all non-null because bind
 * checked each one.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class DialogAcceptedOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CustomFont btnContactUs;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final CustomFont highestOfferTitle;

  @NonNull
  public final CustomFont highestPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFont tip;

  @NonNull
  public final CustomFont title;

  /**
   * Only bind calls this, after each argument was null-checked, so the fields never hold null.
   */
  private DialogAcceptedOfferBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull CustomFont btnContactUs, @NonNull CustomFont desc,
      @NonNull CustomFont highestOfferTitle, @NonNull CustomFont highestPrice,
      @NonNull RecyclerView recyclerView, @NonNull CustomFont tip, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContactUs = btnContactUs;
    this.desc = desc;
    this.highestOfferTitle = highestOfferTitle;
    this.highestPrice = highestPrice;
    this.recyclerView = recyclerView;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcceptedOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller must add
    // getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptedOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and handed
    // to bind.
    View root = inflater.inflate(R.layout.dialog_accepted_offer, parent, false);
    // Requires a non-null parent when true, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptedOfferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The label marks a block whose normal end is the return; each break jumps past it to the
    // throw with id set to the child being searched. The lookup order decides which child is named
    // when several are missing: with desc and tip both absent, only desc is reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_contact_us;
      CustomFont btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.desc;
      CustomFont desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.highest_offer_title;
      CustomFont highestOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (highestOfferTitle == null) {
        break missingId;
      }

      id = R.id.highest_price;
      CustomFont highestPrice = ViewBindings.findChildViewById(rootView, id);
      if (highestPrice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip;
      CustomFont tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogAcceptedOfferBinding((RelativeLayout) rootView, btnClose, btnContactUs,
          desc, highestOfferTitle, highestPrice, recyclerView, tip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
