/*
 * Inflates or wraps the searchable spinner dialog layout and exposes its six required parts, a
 * dismiss Button, two LinearLayouts, a ListView, a SearchView and a header text view, as final
 * fields. inflate creates the tree and calls bind, which looks up each child by id in a fixed
 * order under the LinearLayout root. A missing child stops binding at once with a
 * NullPointerException naming that id, so a returned binding always has every field set.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.R;

public final class SmartMaterialSpinnerSearchableDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final LinearLayout itemSearchListContainer;

  @NonNull
  public final LinearLayout searchHeaderLayout;

  @NonNull
  public final ListView searchListItem;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView tvSearchHeader;

  private SmartMaterialSpinnerSearchableDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDismiss, @NonNull LinearLayout itemSearchListContainer,
      @NonNull LinearLayout searchHeaderLayout, @NonNull ListView searchListItem,
      @NonNull SearchView searchView, @NonNull AppCompatTextView tvSearchHeader) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.itemSearchListContainer = itemSearchListContainer;
    this.searchHeaderLayout = searchHeaderLayout;
    this.searchListItem = searchListItem;
    this.searchView = searchView;
    this.tvSearchHeader = tvSearchHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartMaterialSpinnerSearchableDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartMaterialSpinnerSearchableDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but is told not to attach; the explicit addView
    // below attaches instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.smart_material_spinner_searchable_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartMaterialSpinnerSearchableDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each findChildViewById call, so breaking out leaves it naming the
    // first missing child; btn_dismiss is checked first and tv_search_header last.
    missingId: {
      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.item_search_list_container;
      LinearLayout itemSearchListContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchListContainer == null) {
        break missingId;
      }

      id = R.id.search_header_layout;
      LinearLayout searchHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderLayout == null) {
        break missingId;
      }

      id = R.id.search_list_item;
      ListView searchListItem = ViewBindings.findChildViewById(rootView, id);
      if (searchListItem == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The lookup is generic, so if the view with this id is not the AppCompat SearchView the
      // assignment throws a ClassCastException rather than yielding null.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_search_header;
      AppCompatTextView tvSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SmartMaterialSpinnerSearchableDialogLayoutBinding((LinearLayout) rootView,
          btnDismiss, itemSearchListContainer, searchHeaderLayout, searchListItem, searchView,
          tvSearchHeader);
    }
    // Example: without a search_view child, id still holds R.id.search_view here and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
