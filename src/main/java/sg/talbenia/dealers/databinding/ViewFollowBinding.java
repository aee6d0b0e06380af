/*
 * Binds the follow layout: a RelativeLayout root with five CustomFont children. Two of them are an
 * indonesia-prefixed pair, matching name and txtAuctionTitle. inflate produces the tree and calls
 * bind. bind resolves the five children in order and builds the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ViewFollowBinding implements ViewBinding {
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

  private ViewFollowBinding(@NonNull RelativeLayout rootView, @NonNull CustomFont indonesiaName,
      @NonNull CustomFont indonesiaTxtAuctionTitle, @NonNull CustomFont name,
      @NonNull CustomFont revoke, @NonNull CustomFont txtAuctionTitle) {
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
  public static ViewFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here. The view is attached in the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is indonesia_name, indonesia_txt_auction_title, name, revoke, txt_auction_title. A
    // layout that lacks the two indonesia views reports only indonesia_name, because the block
    // exits at the first null.
    missingId: {
      id = R.id.indonesia_name;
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
      // Like the other children, revoke must be a CustomFont from sg.talbenia.dealers.custom.font,
      // or this assignment throws ClassCastException.
      CustomFont revoke = ViewBindings.findChildViewById(rootView, id);
      if (revoke == null) {
        break missingId;
      }

      id = R.id.txt_auction_title;
      CustomFont txtAuctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAuctionTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class throws ClassCastException after all
      // five lookups have succeeded.
      return new ViewFollowBinding((RelativeLayout) rootView, indonesiaName, indonesiaTxtAuctionTitle,
          name, revoke, txtAuctionTitle);
    }
    // The message combines the fixed prefix with the failing id's name from the root's Resources.
    // For example, a missing revoke gives a name of the form package:id/revoke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
