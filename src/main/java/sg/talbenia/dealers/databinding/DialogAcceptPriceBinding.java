/*
 * Wraps the dialog_accept_price layout so callers reach its thirteen child views through typed
 * final fields instead of repeated lookups. The two inflate methods load the layout and pass its
 * root to bind. bind finds each child by ID, checks that it is present, and only then calls the
 * private constructor, so an instance exists only when every field is non-null. getRoot hands back
 * the outer RelativeLayout, which is the view a dialog or container should display.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class DialogAcceptPriceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont btnAccept;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final CustomFont btnReject;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final CustomFont highestOfferTitle;

  @NonNull
  public final CustomFont highestPrice;

  @NonNull
  public final CustomFont priceAccpetTip;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFont tip;

  @NonNull
  public final CustomFont tipBetter;

  @NonNull
  public final CustomFont title;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private DialogAcceptPriceBinding(@NonNull RelativeLayout rootView, @NonNull CustomFont btnAccept,
      @NonNull ImageView btnClose, @NonNull LinearLayout btnLayout, @NonNull CustomFont btnReject,
      @NonNull CustomFont desc, @NonNull CustomFont highestOfferTitle,
      @NonNull CustomFont highestPrice, @NonNull CustomFont priceAccpetTip,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull CustomFont tip,
      @NonNull CustomFont tipBetter, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnClose = btnClose;
    this.btnLayout = btnLayout;
    this.btnReject = btnReject;
    this.desc = desc;
    this.highestOfferTitle = highestOfferTitle;
    this.highestPrice = highestPrice;
    this.priceAccpetTip = priceAccpetTip;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tip = tip;
    this.tipBetter = tipBetter;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcceptPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false: with true, LayoutInflater would
    // return the parent instead of the layout's root, and bind would then search and cast the
    // wrong view. The parent is still passed so the inflater can build the root's layout params
    // for it.
    View root = inflater.inflate(R.layout.dialog_accept_price, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break leaves id holding the ID whose lookup just failed. For example, if btn_accept is
    // found but btn_close is not, the break at that check skips to the lines after the block with
    // id equal to R.id.btn_close.
    missingId: {
      id = R.id.btn_accept;
      CustomFont btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      CustomFont btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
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

      id = R.id.price_accpet_tip;
      CustomFont priceAccpetTip = ViewBindings.findChildViewById(rootView, id);
      if (priceAccpetTip == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tip_better;
      CustomFont tipBetter = ViewBindings.findChildViewById(rootView, id);
      if (tipBetter == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, for example when bind is called on some other view.
      return new DialogAcceptPriceBinding((RelativeLayout) rootView, btnAccept, btnClose, btnLayout,
          btnReject, desc, highestOfferTitle, highestPrice, priceAccpetTip, progressBar,
          recyclerView, tip, tipBetter, title);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view; it throws Resources.NotFoundException if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
