/*
 * Binds the content_login layout, exposing a LoginLoadingView_ and a NonSwipeableViewPager under a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind requires both children
 * and throws a NullPointerException naming the first id it cannot find.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.NonSwipeableViewPager;
import sg.talbenia.dealers.ui.login.LoginLoadingView_;

public final class ContentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoginLoadingView_ loadingView;

  @NonNull
  public final NonSwipeableViewPager viewpager;

  private ContentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LoginLoadingView_ loadingView, @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked first, so if both views are missing, the message names loadingView.
      id = R.id.loadingView;
      LoginLoadingView_ loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This id is taken from sg.talbenia.cva.R rather than sg.talbenia.dealers.R. It is also the id
      // reported by name if the pager is missing.
      id = sg.talbenia.cva.R.id.viewpager;
      // The pager's id in the layout must equal this value for the lookup to succeed; a pager
      // under a different id counts as missing.
      NonSwipeableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ContentLoginBinding((RelativeLayout) rootView, loadingView, viewpager);
    }
    // Whichever id failed, it is turned into a name through rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
