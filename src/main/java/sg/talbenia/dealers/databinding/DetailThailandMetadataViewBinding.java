/*
 * Binds the detail_thailand_metadata_view layout, which has a LinearLayout root, to three typed
 * fields: two RecyclerViews and one RelativeLayout. inflate builds the view tree and hands it to
 * bind. bind looks up each id in turn and returns a binding only when all three are present;
 * otherwise it throws an error naming the first missing id.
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

public final class DetailThailandMetadataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView additionalRecyclerView;

  @NonNull
  public final RelativeLayout detailsMetadata;

  @NonNull
  public final RecyclerView thRecycleMetadataView;

  /**
   * Called only from bind once all three lookups have returned non-null.
   */
  private DetailThailandMetadataViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView additionalRecyclerView, @NonNull RelativeLayout detailsMetadata,
      @NonNull RecyclerView thRecycleMetadataView) {
    this.rootView = rootView;
    this.additionalRecyclerView = additionalRecyclerView;
    this.detailsMetadata = detailsMetadata;
    this.thRecycleMetadataView = thRecycleMetadataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailThailandMetadataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailThailandMetadataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, reaches bind; attaching
    // happens below, and only when asked.
    View root = inflater.inflate(R.layout.detail_thailand_metadata_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailThailandMetadataViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if details_metadata is absent, the first lookup succeeds, id becomes
    // R.id.details_metadata, the break skips the constructor, and th_recycle_metadata_view is
    // never looked up.
    missingId: {
      id = R.id.additional_recycler_view;
      RecyclerView additionalRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (additionalRecyclerView == null) {
        break missingId;
      }

      id = R.id.details_metadata;
      RelativeLayout detailsMetadata = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsMetadata == null) {
        break missingId;
      }

      id = R.id.th_recycle_metadata_view;
      RecyclerView thRecycleMetadataView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (thRecycleMetadataView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class makes this cast throw
      // ClassCastException.
      return new DetailThailandMetadataViewBinding((LinearLayout) rootView, additionalRecyclerView,
          detailsMetadata, thRecycleMetadataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
