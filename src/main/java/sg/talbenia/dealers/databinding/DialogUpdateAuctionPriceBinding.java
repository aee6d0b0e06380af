/*
 * Binds the dialog_update_auction_price layout to eight required views under a RelativeLayout
 * root. These are the accept and reject buttons, a close icon, the LinearLayout btnLayout, the
 * description and title, the asking-price TextFields and a progress bar. The inflate overloads
 * build the tree and bind resolves all eight in a fixed order before constructing. The first view
 * not found aborts binding, so callers never get a half-filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class DialogUpdateAuctionPriceBinding implements ViewBinding {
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
  public final TextFields editAskingPrice;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFont title;

  private DialogUpdateAuctionPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont btnAccept, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnLayout, @NonNull CustomFont btnReject, @NonNull CustomFont desc,
      @NonNull TextFields editAskingPrice, @NonNull ProgressBar progressBar,
      @NonNull CustomFont title) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnClose = btnClose;
    this.btnLayout = btnLayout;
    this.btnReject = btnReject;
    this.desc = desc;
    this.editAskingPrice = editAskingPrice;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAuctionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAuctionPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only shapes layout params. addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_auction_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAuctionPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Lookups follow the order below, and id always holds the one in progress. For example, if
    // both btn_accept and progress_bar are absent, the message names btn_accept because it is
    // checked first.
    missingId: {
      id = R.id.btn_accept;
      CustomFont btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // findChildViewById returns a generic type that is cast on assignment. A view of another
      // class under this ID throws ClassCastException rather than breaking out.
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

      id = R.id.edit_asking_price;
      // The same cast rule holds for the custom TextFields type: the view with this ID must be a
      // TextFields or a subclass.
      TextFields editAskingPrice = ViewBindings.findChildViewById(rootView, id);
      if (editAskingPrice == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every view is non-null by this point, which is what the @NonNull fields promise. The root
      // cast needs a RelativeLayout at the layout top.
      return new DialogUpdateAuctionPriceBinding((RelativeLayout) rootView, btnAccept, btnClose,
          btnLayout, btnReject, desc, editAskingPrice, progressBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
