/*
 * Binds the content_upload layout, a LinearLayout root whose only checked child is a
 * NonSwipeableViewPager. bind returns the binding when that view is found and otherwise throws a
 * NullPointerException naming the missing id.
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
import sg.talbenia.dealers.custom.NonSwipeableViewPager;

public final class ContentUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once bind returns, since the constructor is reached only after the lookup succeeds.
   */
  @NonNull
  public final NonSwipeableViewPager viewpager;

  private ContentUploadBinding(@NonNull LinearLayout rootView,
      @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns this layout's root rather than parent;
    // attaching is done explicitly when requested.
    View root = inflater.inflate(R.layout.content_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the sg.talbenia.cva R class, not this package's R, so the layout's
      // viewpager must use that resource id.
      id = sg.talbenia.cva.R.id.viewpager;
      NonSwipeableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ContentUploadBinding((LinearLayout) rootView, viewpager);
    }
    // Reached only when no viewpager is found. id still holds the sg.talbenia.cva id, and that
    // id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
