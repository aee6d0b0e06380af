/*
 * Binds the item_header layout, a LinearLayout root with two LinearLayout children and a title
 * text view, to a typed holder. Views are resolved in the order label1, label2, title, and the
 * first absent one is named in a NullPointerException. Otherwise all three references and the root
 * are stored in final fields.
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

/**
 * Binding for item_header. Its CustomFont is the sg.talbenia.dealers.custom.font class, and title in
 * the layout must be that class or bind throws ClassCastException.
 */
public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout label1;

  @NonNull
  public final LinearLayout label2;

  @NonNull
  public final CustomFont title;

  private ItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout label1,
      @NonNull LinearLayout label2, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here. Attaching is done separately so
    // that bind still receives the item_header root.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.label1;
      LinearLayout label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      LinearLayout label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // title shares its id name with the title views in other item layouts, but the lookup runs
      // only under this root, so those views never match.
      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHeaderBinding((LinearLayout) rootView, label1, label2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that has label1 and title but no label2 stops at the second lookup,
    // and the message names id/label2 even though title was never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
