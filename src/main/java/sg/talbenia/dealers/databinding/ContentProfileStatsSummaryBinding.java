/*
 * Wraps the content_profile_stats_summary layout, whose root is a LinearLayout, and holds direct
 * references to nine CustomFont children in three groups: a main view plus upper and bottom texts.
 * inflate builds the view tree and passes it to bind, and callers that already have a tree can
 * call bind themselves. bind looks up every child once, so later access is just a field read. It
 * never returns a partial binding: if any child is absent it throws instead.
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

public final class ContentProfileStatsSummaryBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view object given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from bind's lookups. None can be
   * null, because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final CustomFont firstStatic;

  @NonNull
  public final CustomFont firstStaticBottomTxt;

  @NonNull
  public final CustomFont firstStaticUpperTxt;

  @NonNull
  public final CustomFont secondStatic;

  @NonNull
  public final CustomFont secondStaticBottomTxt;

  @NonNull
  public final CustomFont secondStaticUpperTxt;

  @NonNull
  public final CustomFont thirdStatic;

  @NonNull
  public final CustomFont thirdStaticBottomTxt;

  @NonNull
  public final CustomFont thirdStaticUpperTxt;

  private ContentProfileStatsSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont firstStatic, @NonNull CustomFont firstStaticBottomTxt,
      @NonNull CustomFont firstStaticUpperTxt, @NonNull CustomFont secondStatic,
      @NonNull CustomFont secondStaticBottomTxt, @NonNull CustomFont secondStaticUpperTxt,
      @NonNull CustomFont thirdStatic, @NonNull CustomFont thirdStaticBottomTxt,
      @NonNull CustomFont thirdStaticUpperTxt) {
    this.rootView = rootView;
    this.firstStatic = firstStatic;
    this.firstStaticBottomTxt = firstStaticBottomTxt;
    this.firstStaticUpperTxt = firstStaticUpperTxt;
    this.secondStatic = secondStatic;
    this.secondStaticBottomTxt = secondStaticBottomTxt;
    this.secondStaticUpperTxt = secondStaticUpperTxt;
    this.thirdStatic = thirdStatic;
    this.thirdStaticBottomTxt = thirdStaticBottomTxt;
    this.thirdStaticUpperTxt = thirdStaticUpperTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileStatsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileStatsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater gets parent only to build matching layout params, and attachment is always
    // passed as false. Attaching is done by addView below, so root stays the layout's own root and
    // not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.content_profile_stats_summary, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileStatsSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and a failed lookup breaks out of this labeled
    // block past the return, so id names the first missing view in lookup order. For example, if
    // first_static and first_static_bottom_txt are found but first_static_upper_txt is not, the
    // message names first_static_upper_txt and no later ids are checked.
    missingId: {
      id = R.id.first_static;
      CustomFont firstStatic = ViewBindings.findChildViewById(rootView, id);
      if (firstStatic == null) {
        break missingId;
      }

      id = R.id.first_static_bottom_txt;
      CustomFont firstStaticBottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstStaticBottomTxt == null) {
        break missingId;
      }

      id = R.id.first_static_upper_txt;
      CustomFont firstStaticUpperTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstStaticUpperTxt == null) {
        break missingId;
      }

      id = R.id.second_static;
      CustomFont secondStatic = ViewBindings.findChildViewById(rootView, id);
      if (secondStatic == null) {
        break missingId;
      }

      id = R.id.second_static_bottom_txt;
      CustomFont secondStaticBottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (secondStaticBottomTxt == null) {
        break missingId;
      }

      id = R.id.second_static_upper_txt;
      CustomFont secondStaticUpperTxt = ViewBindings.findChildViewById(rootView, id);
      if (secondStaticUpperTxt == null) {
        break missingId;
      }

      id = R.id.third_static;
      CustomFont thirdStatic = ViewBindings.findChildViewById(rootView, id);
      if (thirdStatic == null) {
        break missingId;
      }

      id = R.id.third_static_bottom_txt;
      CustomFont thirdStaticBottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (thirdStaticBottomTxt == null) {
        break missingId;
      }

      id = R.id.third_static_upper_txt;
      CustomFont thirdStaticUpperTxt = ViewBindings.findChildViewById(rootView, id);
      if (thirdStaticUpperTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new ContentProfileStatsSummaryBinding((LinearLayout) rootView, firstStatic,
          firstStaticBottomTxt, firstStaticUpperTxt, secondStatic, secondStaticBottomTxt,
          secondStaticUpperTxt, thirdStatic, thirdStaticBottomTxt, thirdStaticUpperTxt);
    }
    // The numeric id is turned into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
