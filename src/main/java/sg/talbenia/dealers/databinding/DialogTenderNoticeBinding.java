/*
 * Binds the dialog_tender_notice layout: a RelativeLayout root and one required text view,
 * tvTenderNotice. Both inflate overloads end in bind, which looks up that view and fails fast if
 * it is absent.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class DialogTenderNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont tvTenderNotice;

  private DialogTenderNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont tvTenderNotice) {
    this.rootView = rootView;
    this.tvTenderNotice = tvTenderNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTenderNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTenderNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here. The root joins parent in the next step, and
    // only when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_tender_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTenderNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Only tv_tender_notice is checked, so the exception raised below names that ID whenever
    // binding fails.
    missingId: {
      id = R.id.tv_tender_notice;
      CustomFont tvTenderNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTenderNotice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogTenderNoticeBinding((RelativeLayout) rootView, tvTenderNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
