/*
 * Binds activity_auction_partner_listting, a LinearLayout root with no child fields. The inflate
 * overloads build the view tree and pass it to bind, which checks for null, casts the root and
 * stores it for getRoot.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sg.talbenia.dealers.R;

public final class ActivityAuctionPartnerListtingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAuctionPartnerListtingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuctionPartnerListtingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionPartnerListtingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the result; adding it to parent happens below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_auction_partner_listting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuctionPartnerListtingBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check gives a null root a message naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAuctionPartnerListtingBinding((LinearLayout) rootView);
  }
}
