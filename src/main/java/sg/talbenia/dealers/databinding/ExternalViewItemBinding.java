/*
 * Binds the external_view_item layout: a LinearLayout root holding a download FrameLayout, a
 * download text view and a document-name text view. inflate builds the tree and hands the root to
 * bind, which finds the three views under it. Binding stops at the first one missing, so every
 * returned instance has all three fields set.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ExternalViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout documentImagesDownload;

  @NonNull
  public final CustomFont downloadDocuments;

  @NonNull
  public final CustomFont externalDocumentName;

  private ExternalViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout documentImagesDownload, @NonNull CustomFont downloadDocuments,
      @NonNull CustomFont externalDocumentName) {
    this.rootView = rootView;
    this.documentImagesDownload = documentImagesDownload;
    this.downloadDocuments = downloadDocuments;
    this.externalDocumentName = externalDocumentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so the view stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, while parent still supplies layout params.
    // Attaching happens below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.external_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalViewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Checks run in this order: document_images_download, download_documents,
    // external_document_name. If the first two are both absent, only document_images_download is
    // reported, since id is overwritten just before each lookup.
    missingId: {
      id = R.id.document_images_download;
      FrameLayout documentImagesDownload = ViewBindings.findChildViewById(rootView, id);
      if (documentImagesDownload == null) {
        break missingId;
      }

      id = R.id.download_documents;
      CustomFont downloadDocuments = ViewBindings.findChildViewById(rootView, id);
      if (downloadDocuments == null) {
        break missingId;
      }

      id = R.id.external_document_name;
      CustomFont externalDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (externalDocumentName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ExternalViewItemBinding((LinearLayout) rootView, documentImagesDownload,
          downloadDocuments, externalDocumentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
