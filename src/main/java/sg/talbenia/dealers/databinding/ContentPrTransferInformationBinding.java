/*
 * Ties the views of the content_pr_transfer_information layout to typed fields: an add button, the
 * container around it and a RecyclerView of transfer entries. Callers either inflate the layout,
 * which hands the new root to bind, or pass an existing root to bind directly. bind resolves each
 * child by id and fails as soon as one is absent.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentPrTransferInformationBinding implements ViewBinding {
  /**
   * Root of the layout; parentGroupView refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnAdd;

  @NonNull
  public final RelativeLayout btnAddView;

  @NonNull
  public final LinearLayout parentGroupView;

  @NonNull
  public final RecyclerView transferRecyclerView;

  private ContentPrTransferInformationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnAdd, @NonNull RelativeLayout btnAddView,
      @NonNull LinearLayout parentGroupView, @NonNull RecyclerView transferRecyclerView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddView = btnAddView;
    this.parentGroupView = parentGroupView;
    this.transferRecyclerView = transferRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ContentPrTransferInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrTransferInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while the inflated root, not
    // parent, is returned; attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.content_pr_transfer_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrTransferInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_add;
      CustomFont btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_view;
      RelativeLayout btnAddView = ViewBindings.findChildViewById(rootView, id);
      if (btnAddView == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup can fail here; a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout parentGroupView = (LinearLayout) rootView;

      id = R.id.transfer_recycler_view;
      RecyclerView transferRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transferRecyclerView == null) {
        break missingId;
      }

      return new ContentPrTransferInformationBinding((LinearLayout) rootView, btnAdd, btnAddView,
          parentGroupView, transferRecyclerView);
    }
    // getResourceName turns the failing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
