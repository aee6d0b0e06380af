/*
 * Wraps the dialog_rejected_offer layout, a RelativeLayout holding a close ImageView, a
 * RecyclerView and six CustomFont views. The inflate overloads create the view tree and pass it to
 * bind, the single place where instances are made. Bind looks up the eight children one by one and
 * stops at the first that is absent, reporting its resource name. Once built, the binding's fields
 * and root stay fixed for its lifetime.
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

@SuppressWarnings("UnusedDeclaration")
public final class DialogRejectedOfferBinding implements ViewBinding {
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

  /**
   * Looked up like the other views. This class sets no adapter or layout manager on it, leaving
   * that to its user.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFont tip;

  @NonNull
  public final CustomFont title;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so the only way in is through bind or an inflate overload, both of which check every
   * view first.
   */
  private DialogRejectedOfferBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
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
  public static DialogRejectedOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejectedOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root is added only by the explicit addView below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rejected_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejectedOfferBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is assigned before each lookup so that after a break it identifies the
    // view that was missing.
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

      // Unlike the snake_case IDs around it, this ID is spelled recyclerView, so any rename in the
      // layout must match this reference.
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

      // Reached only when all eight lookups succeeded. The cast requires the layout's root to be a
      // RelativeLayout.
      return new DialogRejectedOfferBinding((RelativeLayout) rootView, btnClose, btnContactUs, desc,
          highestOfferTitle, highestPrice, recyclerView, tip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tip is absent, six views were found before it, id equals R.id.tip, and
    // its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
