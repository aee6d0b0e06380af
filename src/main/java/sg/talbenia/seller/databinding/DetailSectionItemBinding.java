/*
 * Gives typed access to the detail_section_item layout: a LinearLayoutCompat root holding an
 * ImageView, a RecyclerView, a RelativeLayout and a CustomFont. The inflate overloads build the
 * tree and pass it to bind, which looks up the four children by ID in a fixed order and throws at
 * the first one absent. Callers reach each view through its final field and the root through
 * getRoot.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class DetailSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView expandableArrowImg;

  @NonNull
  public final RecyclerView itemRecyclerview;

  @NonNull
  public final RelativeLayout sectionLayout;

  @NonNull
  public final CustomFont sectionTitle;

  /**
   * Reached only from bind after every lookup has returned a view, so no field is null.
   */
  private DetailSectionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView expandableArrowImg, @NonNull RecyclerView itemRecyclerview,
      @NonNull RelativeLayout sectionLayout, @NonNull CustomFont sectionTitle) {
    this.rootView = rootView;
    this.expandableArrowImg = expandableArrowImg;
    this.itemRecyclerview = itemRecyclerview;
    this.sectionLayout = sectionLayout;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the layout's root are not applied, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSectionItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Checks run in the order arrow image, recycler view, section layout, title; a layout
      // missing both section_layout and section_title reports section_layout, because the break
      // happens at the first failure.
      id = R.id.expandable_arrow_img;
      ImageView expandableArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (expandableArrowImg == null) {
        break missingId;
      }

      id = R.id.item_recyclerview;
      RecyclerView itemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerview == null) {
        break missingId;
      }

      id = R.id.section_layout;
      RelativeLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.section_title;
      CustomFont sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new DetailSectionItemBinding((LinearLayoutCompat) rootView, expandableArrowImg,
          itemRecyclerview, sectionLayout, sectionTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
