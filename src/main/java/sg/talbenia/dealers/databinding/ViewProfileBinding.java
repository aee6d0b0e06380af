/*
 * Binds the view_profile layout, a LinearLayout root holding profile, edit and auction-counter
 * views, to public typed fields. bind looks up fourteen children in a fixed order and ends at the
 * first one that is absent, turning its id into the error text. Most ids come from this package's
 * R, while two come from sg.talbenia.cva.R. Both inflate overloads build the tree and hand it to
 * bind, which also accepts a tree inflated elsewhere.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.CircleImageView;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout auctionDetailsContainer;

  @NonNull
  public final CustomFont auctioningValue;

  @NonNull
  public final CustomFont autctionTitle;

  @NonNull
  public final CustomFont bidded;

  @NonNull
  public final CustomFont biddedValue;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final RelativeLayout imageBorderProfile;

  @NonNull
  public final CircleImageView profileAvatar;

  @NonNull
  public final CustomFont profileName;

  @NonNull
  public final CustomFont profilePhone;

  @NonNull
  public final CustomFont profileRole;

  @NonNull
  public final CustomFont profileRoleMembership;

  @NonNull
  public final CustomFont soldTitle;

  @NonNull
  public final CustomFont soldValue;

  private ViewProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout auctionDetailsContainer, @NonNull CustomFont auctioningValue,
      @NonNull CustomFont autctionTitle, @NonNull CustomFont bidded,
      @NonNull CustomFont biddedValue, @NonNull ImageView edit,
      @NonNull RelativeLayout imageBorderProfile, @NonNull CircleImageView profileAvatar,
      @NonNull CustomFont profileName, @NonNull CustomFont profilePhone,
      @NonNull CustomFont profileRole, @NonNull CustomFont profileRoleMembership,
      @NonNull CustomFont soldTitle, @NonNull CustomFont soldValue) {
    this.rootView = rootView;
    this.auctionDetailsContainer = auctionDetailsContainer;
    this.auctioningValue = auctioningValue;
    this.autctionTitle = autctionTitle;
    this.bidded = bidded;
    this.biddedValue = biddedValue;
    this.edit = edit;
    this.imageBorderProfile = imageBorderProfile;
    this.profileAvatar = profileAvatar;
    this.profileName = profileName;
    this.profilePhone = profilePhone;
    this.profileRole = profileRole;
    this.profileRoleMembership = profileRoleMembership;
    this.soldTitle = soldTitle;
    this.soldValue = soldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent, so the root has no parent LayoutParams and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root, not the parent, for
    // bind to search. Attaching happens afterwards by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below. Only a run in
    // which every view is found reaches the return.
    missingId: {
      id = R.id.auction_details_container;
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest. For example, with both auction_details_container and edit missing, only
      // auction_details_container is reported.
      LinearLayout auctionDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (auctionDetailsContainer == null) {
        break missingId;
      }

      id = R.id.auctioningValue;
      // findChildViewById returns whatever type the assignment asks for. A view of another class
      // under this id therefore throws ClassCastException here instead of producing the
      // missing-view error.
      CustomFont auctioningValue = ViewBindings.findChildViewById(rootView, id);
      if (auctioningValue == null) {
        break missingId;
      }

      id = R.id.autctionTitle;
      CustomFont autctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (autctionTitle == null) {
        break missingId;
      }

      id = R.id.bidded;
      CustomFont bidded = ViewBindings.findChildViewById(rootView, id);
      if (bidded == null) {
        break missingId;
      }

      id = R.id.biddedValue;
      CustomFont biddedValue = ViewBindings.findChildViewById(rootView, id);
      if (biddedValue == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // This id and profile_role_membership are read from sg.talbenia.cva.R, not from this package's
      // R. The inflated layout must carry the view under that resource id for the lookup to
      // succeed.
      id = sg.talbenia.cva.R.id.image_border_profile;
      RelativeLayout imageBorderProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageBorderProfile == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      CircleImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_name;
      CustomFont profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_phone;
      CustomFont profilePhone = ViewBindings.findChildViewById(rootView, id);
      if (profilePhone == null) {
        break missingId;
      }

      id = R.id.profile_role;
      CustomFont profileRole = ViewBindings.findChildViewById(rootView, id);
      if (profileRole == null) {
        break missingId;
      }

      id = sg.talbenia.cva.R.id.profile_role_membership;
      CustomFont profileRoleMembership = ViewBindings.findChildViewById(rootView, id);
      if (profileRoleMembership == null) {
        break missingId;
      }

      id = R.id.soldTitle;
      CustomFont soldTitle = ViewBindings.findChildViewById(rootView, id);
      if (soldTitle == null) {
        break missingId;
      }

      id = R.id.soldValue;
      CustomFont soldValue = ViewBindings.findChildViewById(rootView, id);
      if (soldValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fourteen lookups succeed. A root of
      // another type fails here with ClassCastException.
      return new ViewProfileBinding((LinearLayout) rootView, auctionDetailsContainer,
          auctioningValue, autctionTitle, bidded, biddedValue, edit, imageBorderProfile,
          profileAvatar, profileName, profilePhone, profileRole, profileRoleMembership, soldTitle,
          soldValue);
    }
    // getResourceName gives the package:type/entry form. For the two ids taken from
    // sg.talbenia.cva.R, the message shows the name registered for that numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
