/*
 * Binds a status layout whose root is a RelativeLayout holding a nested RelativeLayout and two
 * CustomFont text views, and exposes them as final fields. Both inflate methods end in bind, and
 * bind can also be called on a view that was already inflated. bind looks up each child by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package sg.talbenia.cva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.cva.R;

public final class CvaViewDetailStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final CustomFont statusMessage;

  @NonNull
  public final CustomFont statusName;

  private CvaViewDetailStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutStatus, @NonNull CustomFont statusMessage,
      @NonNull CustomFont statusName) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.statusMessage = statusMessage;
    this.statusName = statusName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaViewDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaViewDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view. The next step does the attaching when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.cva_view_detail_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaViewDetailStatusBinding bind(@NonNull View rootView) {
    // id always holds the id searched for last, so after a break it names the missing view in the
    // exception message.
    int id;
    missingId: {
      id = R.id.layout_status;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.status_message;
      CustomFont statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.status_name;
      CustomFont statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CvaViewDetailStatusBinding((RelativeLayout) rootView, layoutStatus, statusMessage,
          statusName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
