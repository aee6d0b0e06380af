/*
 * Gives typed access to the views of the content_thailand_detail_cacat layout, whose root must be
 * a LinearLayout. Both inflate overloads end in bind, which looks up five child views by id in a
 * fixed order and builds the binding only when it finds all of them. The first missing id ends the
 * search and is reported by name in a NullPointerException.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentThailandDetailCacatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cacatRecyclerview;

  @NonNull
  public final CustomFont imageNum;

  @NonNull
  public final ImageView imgGoTo;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final CustomFont title;

  private ContentThailandDetailCacatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cacatRecyclerview, @NonNull CustomFont imageNum,
      @NonNull ImageView imgGoTo, @NonNull RelativeLayout rlImage, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.cacatRecyclerview = cacatRecyclerview;
    this.imageNum = imageNum;
    this.imgGoTo = imgGoTo;
    this.rlImage = rlImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentThailandDetailCacatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentThailandDetailCacatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent.
    // The parent still supplies layout params, and the root is attached below only when the caller
    // asks.
    View root = inflater.inflate(R.layout.content_thailand_detail_cacat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentThailandDetailCacatBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the one view that was not found.
    missingId: {
      id = R.id.cacat_recyclerview;
      RecyclerView cacatRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cacatRecyclerview == null) {
        break missingId;
      }

      id = R.id.image_num;
      CustomFont imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.img_go_to;
      ImageView imgGoTo = ViewBindings.findChildViewById(rootView, id);
      if (imgGoTo == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ContentThailandDetailCacatBinding((LinearLayout) rootView, cacatRecyclerview,
          imageNum, imgGoTo, rlImage, title);
    }
    // For example, if image_num is absent, the break happens at its check and id still equals
    // R.id.image_num, so that id's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
