/*
 * Binds the content_pr_physical_check_recycler layout, whose LinearLayout root is returned by
 * getRoot and also exposed as parentGroupView, and whose one required child is the RecyclerView.
 * inflate creates the layout and passes it to bind, which throws rather than return an object with
 * a missing view.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;

public final class ContentPrPhysicalCheckRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentGroupView;

  @NonNull
  public final RecyclerView physicalRecyclerview;

  private ContentPrPhysicalCheckRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentGroupView, @NonNull RecyclerView physicalRecyclerview) {
    this.rootView = rootView;
    this.parentGroupView = parentGroupView;
    this.physicalRecyclerview = physicalRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrPhysicalCheckRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrPhysicalCheckRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so a given parent only shapes the root's layout parameters,
    // and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.content_pr_physical_check_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrPhysicalCheckRecyclerBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when the RecyclerView is present.
    LinearLayout parentGroupView = (LinearLayout) rootView;

    int id;
    // Only one id is checked, so the exception message, if thrown, always names
    // physical_recyclerview.
    missingId: {
      id = R.id.physical_recyclerview;
      RecyclerView physicalRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (physicalRecyclerview == null) {
        break missingId;
      }

      return new ContentPrPhysicalCheckRecyclerBinding((LinearLayout) rootView, parentGroupView,
          physicalRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
