/*
 * Binds the content_detail_metadata layout, a LinearLayout root with two RecyclerViews, a slug
 * text view and a view-more group made of an ImageView, a CustomFont label and a LinearLayout.
 * inflate creates the tree and passes its root to bind, which resolves the six children by id in a
 * fixed order. If every lookup succeeds, the private constructor stores them in final fields;
 * otherwise a NullPointerException names the first id not found.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentDetailMetadataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two RecyclerView fields share a type, so only their ids, additional_recycler_view and
   * metadata_recycler_view, tell them apart in bind.
   */
  @NonNull
  public final RecyclerView additionalRecyclerView;

  @NonNull
  public final RecyclerView metadataRecyclerView;

  @NonNull
  public final CustomFont slug;

  @NonNull
  public final ImageView viewMore;

  @NonNull
  public final CustomFont viewMoreTitle;

  @NonNull
  public final LinearLayout viewMoreView;

  private ContentDetailMetadataBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView additionalRecyclerView, @NonNull RecyclerView metadataRecyclerView,
      @NonNull CustomFont slug, @NonNull ImageView viewMore, @NonNull CustomFont viewMoreTitle,
      @NonNull LinearLayout viewMoreView) {
    this.rootView = rootView;
    this.additionalRecyclerView = additionalRecyclerView;
    this.metadataRecyclerView = metadataRecyclerView;
    this.slug = slug;
    this.viewMore = viewMore;
    this.viewMoreTitle = viewMoreTitle;
    this.viewMoreView = viewMoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, the return value is the inflated root rather than parent, which is what
    // bind expects; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.content_detail_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailMetadataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first miss. If both slug and view_more are absent, id still holds
    // R.id.slug when the block exits, because slug is checked first.
    missingId: {
      id = R.id.additional_recycler_view;
      RecyclerView additionalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (additionalRecyclerView == null) {
        break missingId;
      }

      id = R.id.metadata_recycler_view;
      RecyclerView metadataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (metadataRecyclerView == null) {
        break missingId;
      }

      id = R.id.slug;
      CustomFont slug = ViewBindings.findChildViewById(rootView, id);
      if (slug == null) {
        break missingId;
      }

      id = R.id.view_more;
      ImageView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.view_more_title;
      CustomFont viewMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreTitle == null) {
        break missingId;
      }

      id = R.id.view_more_view;
      LinearLayout viewMoreView = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreView == null) {
        break missingId;
      }

      return new ContentDetailMetadataBinding((LinearLayout) rootView, additionalRecyclerView,
          metadataRecyclerView, slug, viewMore, viewMoreTitle, viewMoreView);
    }
    // getResourceName yields the full package:id/entry name, so the message reads as the id name,
    // for example ending in id/slug.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
