/*
 * Binds the content_upload_car layout to typed references for its LinearLayout root and seven
 * children: five CustomFont views and two LinearLayout containers. Callers either inflate the
 * layout with one of the inflate overloads or wrap a tree inflated elsewhere with bind, and both
 * routes end in bind. bind looks up each child by id and builds the binding only when every lookup
 * succeeds, so a returned instance never holds a null view.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentUploadCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnEnterManually;

  @NonNull
  public final CustomFont btnFetch;

  @NonNull
  public final CustomFont btnReFetch;

  @NonNull
  public final CustomFont dataDesc;

  @NonNull
  public final CustomFont dataTitle;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final LinearLayout emptyView;

  private ContentUploadCarBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnEnterManually, @NonNull CustomFont btnFetch,
      @NonNull CustomFont btnReFetch, @NonNull CustomFont dataDesc,
      @NonNull CustomFont dataTitle, @NonNull LinearLayout dataView,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.btnEnterManually = btnEnterManually;
    this.btnFetch = btnFetch;
    this.btnReFetch = btnReFetch;
    this.dataDesc = dataDesc;
    this.dataTitle = dataTitle;
    this.dataView = dataView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout params from, and the root
    // comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved. Attaching is done by hand below,
    // so the returned view is always the layout's own root, which bind needs. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_upload_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadCarBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break the variable names the view that was
    // not found.
    int id;
    // A failed lookup breaks straight to the exception below, so the return is reached only when
    // all seven views exist.
    missingId: {
      id = R.id.btn_enter_manually;
      CustomFont btnEnterManually = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterManually == null) {
        break missingId;
      }

      id = R.id.btn_fetch;
      CustomFont btnFetch = ViewBindings.findChildViewById(rootView, id);
      if (btnFetch == null) {
        break missingId;
      }

      id = R.id.btn_re_fetch;
      CustomFont btnReFetch = ViewBindings.findChildViewById(rootView, id);
      if (btnReFetch == null) {
        break missingId;
      }

      id = R.id.data_desc;
      CustomFont dataDesc = ViewBindings.findChildViewById(rootView, id);
      if (dataDesc == null) {
        break missingId;
      }

      id = R.id.data_title;
      CustomFont dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      id = R.id.data_view;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout; any other root type throws
      // ClassCastException even if every child is present.
      return new ContentUploadCarBinding((LinearLayout) rootView, btnEnterManually, btnFetch,
          btnReFetch, dataDesc, dataTitle, dataView, emptyView);
    }
    // Turns the numeric id into its package-qualified resource name for the message. Because
    // lookups run in a fixed order, if both btn_fetch and data_view are absent only btn_fetch is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
