/*
 * Binds the account-verification layout, whose CoordinatorLayout root contains a photo-ID upload
 * view, a photo upload view and a verify button. inflate creates the view tree and delegates to
 * bind, which finds all three children by ID and builds the binding only when each one is present;
 * otherwise it throws a NullPointerException naming the missing ID.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.ui.upload.image.UserPhotoIDView_;
import sg.talbenia.dealers.ui.upload.image.UserPhotoView_;

public final class ActivityVerifyAcountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final UserPhotoIDView_ documentPhotoIdView;

  @NonNull
  public final UserPhotoView_ documentPhotoView;

  @NonNull
  public final CustomFont verifyAccountBtn;

  private ActivityVerifyAcountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull UserPhotoIDView_ documentPhotoIdView, @NonNull UserPhotoView_ documentPhotoView,
      @NonNull CustomFont verifyAccountBtn) {
    this.rootView = rootView;
    this.documentPhotoIdView = documentPhotoIdView;
    this.documentPhotoView = documentPhotoView;
    this.verifyAccountBtn = verifyAccountBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyAcountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout parameters; the root is added to it
   * afterwards, and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityVerifyAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_acount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyAcountBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.document_photo_id_view;
      UserPhotoIDView_ documentPhotoIdView = ViewBindings.findChildViewById(rootView, id);
      if (documentPhotoIdView == null) {
        break missingId;
      }

      id = R.id.document_photo_view;
      UserPhotoView_ documentPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (documentPhotoView == null) {
        break missingId;
      }

      id = R.id.verify_account_btn;
      CustomFont verifyAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountBtn == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // CoordinatorLayout.
      return new ActivityVerifyAcountBinding((CoordinatorLayout) rootView, documentPhotoIdView,
          documentPhotoView, verifyAccountBtn);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message reads as
    // the view name from the layout, for example the verify_account_btn entry if that was the
    // first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
