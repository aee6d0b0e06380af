/*
 * Binds view_revoke_unfollow, a RelativeLayout root with five text views: name, revoke,
 * txt_auction_title and two indonesia-prefixed counterparts. Both inflate overloads build the tree
 * and call bind. bind looks the five views up in a fixed order and throws at the first one
 * missing, naming its id. All five fields are CustomFont.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewRevokeUnfollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont indonesiaName;

  @NonNull
  public final CustomFont indonesiaTxtAuctionTitle;

  @NonNull
  public final CustomFont name;

  @NonNull
  public final CustomFont revoke;

  @NonNull
  public final CustomFont txtAuctionTitle;

  private ViewRevokeUnfollowBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont indonesiaName, @NonNull CustomFont indonesiaTxtAuctionTitle,
      @NonNull CustomFont name, @NonNull CustomFont revoke, @NonNull CustomFont txtAuctionTitle) {
    this.rootView = rootView;
    this.indonesiaName = indonesiaName;
    this.indonesiaTxtAuctionTitle = indonesiaTxtAuctionTitle;
    this.name = name;
    this.revoke = revoke;
    this.txtAuctionTitle = txtAuctionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRevokeUnfollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRevokeUnfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind searches.
    // attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_revoke_unfollow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRevokeUnfollowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Any failed lookup breaks to the throw after this block. Only a run that finds all five views
    // reaches the constructor.
    missingId: {
      id = R.id.indonesia_name;
      // findChildViewById returns the type the assignment asks for, so a view of another class
      // under this id throws ClassCastException rather than the missing-view error.
      CustomFont indonesiaName = ViewBindings.findChildViewById(rootView, id);
      if (indonesiaName == null) {
        break missingId;
      }

      id = R.id.indonesia_txt_auction_title;
      CustomFont indonesiaTxtAuctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (indonesiaTxtAuctionTitle == null) {
        break missingId;
      }

      id = R.id.name;
      CustomFont name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.revoke;
      CustomFont revoke = ViewBindings.findChildViewById(rootView, id);
      if (revoke == null) {
        break missingId;
      }

      id = R.id.txt_auction_title;
      CustomFont txtAuctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAuctionTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed, so a wrong root
      // type fails here.
      return new ViewRevokeUnfollowBinding((RelativeLayout) rootView, indonesiaName,
          indonesiaTxtAuctionTitle, name, revoke, txtAuctionTitle);
    }
    // The message names the last id tried. For example, if only revoke is missing, the three
    // lookups before it pass and revoke is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
