/*
 * Binds the content_login_loading layout to typed fields for its progress bar, verification icon
 * and four text views. Both inflate methods end in bind, which can also take a root inflated
 * elsewhere. bind resolves each required child once, in a fixed order, and constructs the binding
 * only when all six are found; otherwise it throws, naming the first absent id.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentLoginLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final CustomFont loadingDesc;

  @NonNull
  public final CustomFont loadingTitle;

  @NonNull
  public final CustomFont phoneNumber;

  @NonNull
  public final ImageView verificationIcon;

  @NonNull
  public final CustomFont version;

  private ContentLoginLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loading, @NonNull CustomFont loadingDesc,
      @NonNull CustomFont loadingTitle, @NonNull CustomFont phoneNumber,
      @NonNull ImageView verificationIcon, @NonNull CustomFont version) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingDesc = loadingDesc;
    this.loadingTitle = loadingTitle;
    this.phoneNumber = phoneNumber;
    this.verificationIcon = verificationIcon;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params declared on the root in XML are not applied and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root itself; parent only lends layout
    // params, and attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_login_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_desc;
      CustomFont loadingDesc = ViewBindings.findChildViewById(rootView, id);
      if (loadingDesc == null) {
        break missingId;
      }

      id = R.id.loading_title;
      CustomFont loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = R.id.phone_number;
      CustomFont phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.verification_icon;
      ImageView verificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (verificationIcon == null) {
        break missingId;
      }

      id = R.id.version;
      CustomFont version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups pass, so a root of another type raises
      // ClassCastException instead of the missing-view message.
      return new ContentLoginLoadingBinding((RelativeLayout) rootView, loading, loadingDesc,
          loadingTitle, phoneNumber, verificationIcon, version);
    }
    // id holds the lookup that failed: if loading_desc and version are both absent, the block
    // exits at loading_desc and only that name, in package:type/entry form, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
