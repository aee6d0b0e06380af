/*
 * Holds typed references to the views of the cva_activity_detail layout, whose ConstraintLayout
 * root holds one nested content_detail layout that gets its own binding. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up the required child and then either
 * builds the instance or throws. The fields are final, so one binding maps exactly one inflated
 * tree.
 */
package sg.talbenia.cva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.cva.R;

public final class CvaActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CvaViewContentDetailBinding contentDetail;

  private CvaActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CvaViewContentDetailBinding contentDetail) {
    this.rootView = rootView;
    this.contentDetail = contentDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.cva_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaActivityDetailBinding bind(@NonNull View rootView) {
    // Any missing child view ends in an exception naming its ID.
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.content_detail;
      View contentDetail = ViewBindings.findChildViewById(rootView, id);
      if (contentDetail == null) {
        break missingId;
      }
      CvaViewContentDetailBinding binding_contentDetail = CvaViewContentDetailBinding.bind(contentDetail);

      return new CvaActivityDetailBinding((ConstraintLayout) rootView, binding_contentDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
