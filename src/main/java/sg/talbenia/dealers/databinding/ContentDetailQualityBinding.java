/*
 * Binds the content_detail_quality layout, whose LinearLayout root holds a RecyclerView and a
 * CustomFont title, to final fields. inflate builds the tree and passes it to bind. bind looks up
 * the two children by id in turn and throws if either is absent, so a returned instance always has
 * both set.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentDetailQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView qualityRecyclerview;

  @NonNull
  public final CustomFont title;

  private ContentDetailQualityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView qualityRecyclerview, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.qualityRecyclerview = qualityRecyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here without attaching lets the layout params come from parent.
    // attachToParent then decides whether the root is added, and when it is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.content_detail_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailQualityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is looked up first, so if both children are absent the error names
      // quality_recyclerview.
      id = R.id.quality_recyclerview;
      RecyclerView qualityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (qualityRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ContentDetailQualityBinding((LinearLayout) rootView, qualityRecyclerview, title);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // "sg.talbenia.dealers:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
