/*
 * Binds the content_detail_metadata_new layout: a LinearLayout root with two RecyclerViews and a
 * RelativeLayout named detailsMetadata. Either inflate overload builds the tree and calls bind,
 * and bind also works on a tree inflated elsewhere. bind checks the three ids in turn and hands
 * the found views to the private constructor, or throws a NullPointerException with the name of
 * the first absent id.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;

public final class ContentDetailMetadataNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView additionalRecyclerView;

  @NonNull
  public final RelativeLayout detailsMetadata;

  @NonNull
  public final RecyclerView metadataRecyclerView;

  private ContentDetailMetadataNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView additionalRecyclerView, @NonNull RelativeLayout detailsMetadata,
      @NonNull RecyclerView metadataRecyclerView) {
    this.rootView = rootView;
    this.additionalRecyclerView = additionalRecyclerView;
    this.detailsMetadata = detailsMetadata;
    this.metadataRecyclerView = metadataRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailMetadataNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailMetadataNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so bind gets the layout root; when attachToParent is true, addView attaches
    // it, and then parent must be non-null.
    View root = inflater.inflate(R.layout.content_detail_metadata_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailMetadataNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.additional_recycler_view;
      RecyclerView additionalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (additionalRecyclerView == null) {
        break missingId;
      }

      // additional_recycler_view and metadata_recycler_view are also looked up by
      // ContentDetailMetadataBinding; each lookup searches only under the given rootView, so the
      // two layouts do not clash.
      id = R.id.details_metadata;
      RelativeLayout detailsMetadata = ViewBindings.findChildViewById(rootView, id);
      if (detailsMetadata == null) {
        break missingId;
      }

      id = R.id.metadata_recycler_view;
      RecyclerView metadataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (metadataRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException here instead of
      // the missing-view NullPointerException.
      return new ContentDetailMetadataNewBinding((LinearLayout) rootView, additionalRecyclerView,
          detailsMetadata, metadataRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
