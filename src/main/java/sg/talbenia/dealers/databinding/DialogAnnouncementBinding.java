/*
 * Binds the dialog_announcement layout: a close button, an IndicatorView, the RelativeLayout
 * holding it, and a ViewPager, all under a RelativeLayout root. inflate creates the layout and
 * calls bind, which checks that each of the four children exists before the private constructor
 * stores them. A returned binding therefore never has a null field.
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
import androidx.viewpager.widget.ViewPager;

import com.zhpan.indicator.IndicatorView;

import sg.talbenia.dealers.R;

public final class DialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final IndicatorView circleIndicator;

  @NonNull
  public final RelativeLayout indicatorLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private and called only from bind, after all four children were found.
   */
  private DialogAnnouncementBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull IndicatorView circleIndicator, @NonNull RelativeLayout indicatorLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.circleIndicator = circleIndicator;
    this.indicatorLayout = indicatorLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root, which bind casts to
    // RelativeLayout, is returned; attachment, when asked for, happens on the next lines and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // On any break, id holds the child that was not found; for example, a missing indicator_layout
    // leaves id at R.id.indicator_layout, and the ViewPager is never searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.circle_indicator;
      IndicatorView circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      RelativeLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // This ID comes from sg.talbenia.cva.R rather than this app's R, so the ViewPager is looked up
      // by that resource's id.
      id = sg.talbenia.cva.R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new DialogAnnouncementBinding((RelativeLayout) rootView, btnClose, circleIndicator,
          indicatorLayout, viewpager);
    }
    // The name is resolved through rootView's resources, which must define the failing ID,
    // including the one from the other R class, or getResourceName throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
