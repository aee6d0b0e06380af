/*
 * Binds the item_person layout, whose root is a SwipeLayout from com.daimajia.swipe, to a holder
 * with an icon, three text views, an inner LinearLayout and the swipe root. bind looks up five
 * children by id in a fixed order and throws naming the first one that is absent. The sixth
 * reference, swipe, is the root itself and needs no lookup, so the same SwipeLayout object is
 * reachable both through getRoot() and through swipe.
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

public final class ItemPersonBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView carDetailIcon;

  @NonNull
  public final CustomFont dataDesc;

  @NonNull
  public final CustomFont dataTitle;

  @NonNull
  public final CustomFont delete;

  @NonNull
  public final LinearLayout personLayout;

  /**
   * The same object as rootView. bind sets it from the root rather than through an id lookup.
   */
  @NonNull
  public final SwipeLayout swipe;

  private ItemPersonBinding(@NonNull SwipeLayout rootView, @NonNull ImageView carDetailIcon,
      @NonNull CustomFont dataDesc, @NonNull CustomFont dataTitle, @NonNull CustomFont delete,
      @NonNull LinearLayout personLayout, @NonNull SwipeLayout swipe) {
    this.rootView = rootView;
    this.carDetailIcon = carDetailIcon;
    this.dataDesc = dataDesc;
    this.dataTitle = dataTitle;
    this.delete = delete;
    this.personLayout = personLayout;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and the addView below attaches it when asked, so bind always gets the
    // SwipeLayout root.
    View root = inflater.inflate(R.layout.item_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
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

      id = R.id.delete;
      CustomFont delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.person_layout;
      LinearLayout personLayout = ViewBindings.findChildViewById(rootView, id);
      if (personLayout == null) {
        break missingId;
      }

      // The root is used directly with no id check. swipe can never trigger the missing-view
      // message, but a root of another class fails this cast with ClassCastException.
      SwipeLayout swipe = (SwipeLayout) rootView;

      // rootView and swipe come from two casts of the same view, so they are the same object.
      return new ItemPersonBinding((SwipeLayout) rootView, carDetailIcon, dataDesc, dataTitle,
          delete, personLayout, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
