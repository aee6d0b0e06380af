/*
 * Binds the content_detail_profile layout, a LinearLayout root with an avatar ImageView and three
 * CustomFont text views for name, role and title. inflate builds the tree and forwards its root to
 * bind. bind resolves the four children by id in declaration order and either builds the object
 * through the private constructor or throws a NullPointerException naming the first missing id, so
 * an instance never holds a null view.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentDetailProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profileAvatar;

  @NonNull
  public final CustomFont profileName;

  @NonNull
  public final CustomFont profileRole;

  @NonNull
  public final CustomFont title;

  private ContentDetailProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView profileAvatar, @NonNull CustomFont profileName,
      @NonNull CustomFont profileRole, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.profileAvatar = profileAvatar;
    this.profileName = profileName;
    this.profileRole = profileRole;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, has to reach bind, which is why attach stays off; addView
    // attaches it afterwards if requested.
    View root = inflater.inflate(R.layout.content_detail_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.profile_avatar;
      ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profile_name;
      CustomFont profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_role;
      CustomFont profileRole = ViewBindings.findChildViewById(rootView, id);
      if (profileRole == null) {
        break missingId;
      }

      // title is also a lookup id in other bindings here; the search is limited to this rootView,
      // so it finds only this layout's title.
      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException even
      // though all four lookups passed.
      return new ContentDetailProfileBinding((LinearLayout) rootView, profileAvatar, profileName,
          profileRole, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
