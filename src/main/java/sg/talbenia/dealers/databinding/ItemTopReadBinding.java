/*
 * Binds the item_top_read layout: a RelativeLayout root with a time text, a title text and an
 * image. Both inflate overloads funnel into bind. bind resolves the three children in order and
 * builds the object only when all of them are present; otherwise it throws, naming the first
 * missing ID.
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

public final class ItemTopReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont time;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final ImageView topReadImg;

  private ItemTopReadBinding(@NonNull RelativeLayout rootView, @NonNull CustomFont time,
      @NonNull CustomFont title, @NonNull ImageView topReadImg) {
    this.rootView = rootView;
    this.time = time;
    this.title = title;
    this.topReadImg = topReadImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout parameters from a container, so
   * the caller places getRoot() itself.
   */
  @NonNull
  public static ItemTopReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, parent.addView throws NullPointerException, so a
   * parent is required whenever attaching.
   */
  @NonNull
  public static ItemTopReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopReadBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up. For instance, if time and title exist but
    // top_read_img does not, breaking out leaves id at top_read_img, and the message names it.
    missingId: {
      id = R.id.time;
      CustomFont time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      return new ItemTopReadBinding((RelativeLayout) rootView, time, title, topReadImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
