/*
 * Gives typed access to the content_pr_photo_list layout: three PRPhotoView_ children and the root
 * LinearLayout. Both inflate methods end in bind. bind looks up the three children by ID and
 * constructs the instance only when all are present. Otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.upload.purchase_request.photo.PRPhotoView_;

public final class ContentPrPhotoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PRPhotoView_ carPhotoView;

  @NonNull
  public final PRPhotoView_ defectsView;

  @NonNull
  public final PRPhotoView_ documentPhotoView;

  /**
   * Not looked up: bind fills it with the root cast to LinearLayout, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout parentGroupView;

  private ContentPrPhotoListBinding(@NonNull LinearLayout rootView,
      @NonNull PRPhotoView_ carPhotoView, @NonNull PRPhotoView_ defectsView,
      @NonNull PRPhotoView_ documentPhotoView, @NonNull LinearLayout parentGroupView) {
    this.rootView = rootView;
    this.carPhotoView = carPhotoView;
    this.defectsView = defectsView;
    this.documentPhotoView = documentPhotoView;
    this.parentGroupView = parentGroupView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens in the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_pr_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched. The root must be a LinearLayout, or the cast after
   * the three lookups throws ClassCastException.
   */
  @NonNull
  public static ContentPrPhotoListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The order is car_photo_view, defects_view, document_photo_view. If defects_view and
    // document_photo_view are both absent, only defects_view is reported.
    missingId: {
      id = R.id.car_photo_view;
      // The PRPhotoView_ type is checked at this assignment. A view with this ID but of another
      // class throws ClassCastException.
      PRPhotoView_ carPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (carPhotoView == null) {
        break missingId;
      }

      id = R.id.defects_view;
      PRPhotoView_ defectsView = ViewBindings.findChildViewById(rootView, id);
      if (defectsView == null) {
        break missingId;
      }

      id = R.id.document_photo_view;
      PRPhotoView_ documentPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (documentPhotoView == null) {
        break missingId;
      }

      LinearLayout parentGroupView = (LinearLayout) rootView;

      return new ContentPrPhotoListBinding((LinearLayout) rootView, carPhotoView, defectsView,
          documentPhotoView, parentGroupView);
    }
    // id keeps the ID of the lookup that hit the break, which is why it is declared outside the
    // labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
