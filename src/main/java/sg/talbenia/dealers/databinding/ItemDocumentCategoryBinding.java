/*
 * Binds the item_document_category layout: a LinearLayout root with a cateory_title CustomFont and
 * a nested RecyclerView. The inflate overloads build the tree and delegate to bind, which finds
 * both children in order and only then calls the private constructor. If either child is absent,
 * no binding is made and the error names the missing id.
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

public final class ItemDocumentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont cateoryTitle;

  /**
   * bind only finds this view; nothing here sets an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewCategory;

  private ItemDocumentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont cateoryTitle, @NonNull RecyclerView recyclerViewCategory) {
    this.rootView = rootView;
    this.cateoryTitle = cateoryTitle;
    this.recyclerViewCategory = recyclerViewCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; the manual addView follows when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_document_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentCategoryBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cateory_title;
      CustomFont cateoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (cateoryTitle == null) {
        break missingId;
      }

      // Checked only after cateory_title is found, so when both are missing the error names
      // cateory_title.
      id = R.id.recycler_view_category;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      return new ItemDocumentCategoryBinding((LinearLayout) rootView, cateoryTitle,
          recyclerViewCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
