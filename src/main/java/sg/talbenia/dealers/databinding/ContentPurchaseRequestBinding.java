/*
 * Binds the content_purchase_request layout, a LinearLayout root with a CustomFont btn_apply_next
 * and a NonSwipeableViewPager. inflate creates the tree and bind looks up both children, throwing
 * with the first missing view's resource name. A constructed binding therefore always holds both
 * views.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentPurchaseRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnApplyNext;

  /**
   * Typed as the app's NonSwipeableViewPager, so the view found under the viewpager id must be
   * that class or a subclass.
   */
  @NonNull
  public final NonSwipeableViewPager viewpager;

  /**
   * Private so instances come only from bind after both lookups succeed.
   */
  private ContentPurchaseRequestBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnApplyNext, @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.btnApplyNext = btnApplyNext;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPurchaseRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPurchaseRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is always false here and handled by addView below, so the returned root is the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.content_purchase_request, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPurchaseRequestBinding bind(@NonNull View rootView) {
    int id;
    // If btn_apply_next is missing, the break happens before the viewpager lookup, and the message
    // names btn_apply_next.
    missingId: {
      id = R.id.btn_apply_next;
      CustomFont btnApplyNext = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyNext == null) {
        break missingId;
      }

      // This id comes from the R class of sg.talbenia.cva rather than this app's R. The layout must
      // use that id, or the view is reported as missing.
      id = sg.talbenia.cva.R.id.viewpager;
      NonSwipeableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ContentPurchaseRequestBinding((LinearLayout) rootView, btnApplyNext, viewpager);
    }
    // Resolves the remembered id through the root's resources; for the viewpager case this is an
    // id from sg.talbenia.cva.R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
