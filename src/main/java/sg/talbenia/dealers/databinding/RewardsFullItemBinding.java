/*
 * Binds the rewards_full_item layout, a RelativeLayout root with two CustomFont views and an
 * ImageView, to typed fields. inflate builds the tree, attaches it if asked, then calls bind. bind
 * looks up each child by ID in the listed order and either returns a new binding through the
 * private constructor or throws naming the first child not found.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class RewardsFullItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont point;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final ImageView topReadImg;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private RewardsFullItemBinding(@NonNull RelativeLayout rootView, @NonNull CustomFont point,
      @NonNull CustomFont title, @NonNull ImageView topReadImg) {
    this.rootView = rootView;
    this.point = point;
    this.title = title;
    this.topReadImg = topReadImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsFullItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced and must be non-null; the inflater itself
   * never attaches, because false is passed to it.
   */
  @NonNull
  public static RewardsFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rewards_full_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsFullItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id at that ID. If point and top_read_img are both missing,
    // only point is reported, since it is checked first.
    missingId: {
      id = R.id.point;
      CustomFont point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_read_img;
      ImageView topReadImg = ViewBindings.findChildViewById(rootView, id);
      if (topReadImg == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the bound view has a different root
      // type.
      return new RewardsFullItemBinding((RelativeLayout) rootView, point, title, topReadImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
