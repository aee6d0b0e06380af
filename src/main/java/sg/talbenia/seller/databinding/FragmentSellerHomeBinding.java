/*
 * Gives typed access to the views of the seller home layout: a NestedScrollView root holding a
 * LinearLayout, a CustomFont, a BannerView and a TopUserProfileView. Both inflate methods build
 * the tree and pass its root to bind. bind finds each required child by id and throws if any of
 * them is absent.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.BannerView;
import sg.talbenia.components.view.TopUserProfileView;
import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class FragmentSellerHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnGetAnOffer;

  @NonNull
  public final CustomFont homeNote;

  @NonNull
  public final BannerView sellerBanner;

  @NonNull
  public final TopUserProfileView sellerTopUserProfile;

  private FragmentSellerHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnGetAnOffer, @NonNull CustomFont homeNote,
      @NonNull BannerView sellerBanner, @NonNull TopUserProfileView sellerTopUserProfile) {
    this.rootView = rootView;
    this.btnGetAnOffer = btnGetAnOffer;
    this.homeNote = homeNote;
    this.sellerBanner = sellerBanner;
    this.sellerTopUserProfile = sellerTopUserProfile;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters and addView does the
    // attaching. If attachToParent is true and parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.fragment_seller_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellerHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so when a check breaks out of the block it still holds the
      // id of the first missing view; views after that one are not checked.
      id = R.id.btn_get_an_offer;
      LinearLayout btnGetAnOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAnOffer == null) {
        break missingId;
      }

      id = R.id.home_note;
      CustomFont homeNote = ViewBindings.findChildViewById(rootView, id);
      if (homeNote == null) {
        break missingId;
      }

      id = R.id.seller_banner;
      BannerView sellerBanner = ViewBindings.findChildViewById(rootView, id);
      if (sellerBanner == null) {
        break missingId;
      }

      id = R.id.seller_top_user_profile;
      TopUserProfileView sellerTopUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (sellerTopUserProfile == null) {
        break missingId;
      }

      // Binding a root that is not a NestedScrollView throws ClassCastException here.
      return new FragmentSellerHomeBinding((NestedScrollView) rootView, btnGetAnOffer, homeNote,
          sellerBanner, sellerTopUserProfile);
    }
    // Example: with home_note absent, id is R.id.home_note, and getResourceName turns it into a
    // name of the form package:id/home_note for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
