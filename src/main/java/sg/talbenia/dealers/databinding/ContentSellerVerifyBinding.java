/*
 * Binds the content_seller_verify layout, a RelativeLayout root, to its single required child of
 * type SellerVerifyView_. inflate creates the view and calls bind, which either finds that child
 * and returns a populated binding or throws a NullPointerException naming the missing id.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.forms.seller_verify.view.SellerVerifyView_;

public final class ContentSellerVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The spellings selllerVerifyView and selller_verify_view must match the layout exactly, since
   * bind looks up only that id.
   */
  @NonNull
  public final SellerVerifyView_ selllerVerifyView;

  private ContentSellerVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull SellerVerifyView_ selllerVerifyView) {
    this.rootView = rootView;
    this.selllerVerifyView = selllerVerifyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSellerVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSellerVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_seller_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSellerVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selller_verify_view;
      SellerVerifyView_ selllerVerifyView = ViewBindings.findChildViewById(rootView, id);
      if (selllerVerifyView == null) {
        break missingId;
      }

      // Casting the root assumes a RelativeLayout top element; any other root type raises
      // ClassCastException here.
      return new ContentSellerVerifyBinding((RelativeLayout) rootView, selllerVerifyView);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
