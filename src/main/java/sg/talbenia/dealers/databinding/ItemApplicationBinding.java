/*
 * Binds an item_application row whose root is a SwipeLayout. It exposes the applicant_layout
 * LinearLayout, the car_detail_icon image, the data_title, data_desc and delete CustomFont views,
 * and the swipe root. Both inflate overloads produce the tree and hand it to bind. bind finds the
 * five children in a fixed order and then builds the holder; the first absent child produces an
 * exception naming it.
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

import com.daimajia.swipe.SwipeLayout;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ItemApplicationBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout applicantLayout;

  @NonNull
  public final ImageView carDetailIcon;

  @NonNull
  public final CustomFont dataDesc;

  @NonNull
  public final CustomFont dataTitle;

  @NonNull
  public final CustomFont delete;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same SwipeLayout
   * that getRoot returns.
   */
  @NonNull
  public final SwipeLayout swipe;

  private ItemApplicationBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout applicantLayout, @NonNull ImageView carDetailIcon,
      @NonNull CustomFont dataDesc, @NonNull CustomFont dataTitle, @NonNull CustomFont delete,
      @NonNull SwipeLayout swipe) {
    this.rootView = rootView;
    this.applicantLayout = applicantLayout;
    this.carDetailIcon = carDetailIcon;
    this.dataDesc = dataDesc;
    this.dataTitle = dataTitle;
    this.delete = delete;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets root be the SwipeLayout itself, which is added to the parent by hand when
    // asked; that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.applicant_layout;
      LinearLayout applicantLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicantLayout == null) {
        break missingId;
      }

      id = R.id.car_detail_icon;
      ImageView carDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (carDetailIcon == null) {
        break missingId;
      }

      id = R.id.data_desc;
      CustomFont dataDesc = ViewBindings.findChildViewById(rootView, id);
      if (dataDesc == null) {
        break missingId;
      }

      id = R.id.data_title;
      CustomFont dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the cast below means all five children exist.
      id = R.id.delete;
      CustomFont delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The root doubles as swipe, so a root that is not a SwipeLayout fails here with a
      // ClassCastException instead of the missing-view error.
      SwipeLayout swipe = (SwipeLayout) rootView;

      return new ItemApplicationBinding((SwipeLayout) rootView, applicantLayout, carDetailIcon,
          dataDesc, dataTitle, delete, swipe);
    }
    // Example: with data_desc missing, the break leaves id at data_desc, and data_title and delete
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
