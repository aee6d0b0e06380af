/*
 * View binding for the activity_runtime_render_view_activity layout. inflate builds the view tree,
 * then bind looks up the one required child and wraps it together with the root. The root must be
 * a ScrollView, since bind casts it, and a missing child ends in an exception naming its resource.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.R;

public final class ActivityRuntimeRenderViewActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout dynamicFieldsLayout;

  private ActivityRuntimeRenderViewActivityBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout dynamicFieldsLayout) {
    this.rootView = rootView;
    this.dynamicFieldsLayout = dynamicFieldsLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuntimeRenderViewActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the view afterwards, so the layout params from
   * parent still apply; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityRuntimeRenderViewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_runtime_render_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuntimeRenderViewActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id for
    // the error message.
    missingId: {
      id = R.id.dynamic_fields_layout;
      LinearLayout dynamicFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFieldsLayout == null) {
        break missingId;
      }

      return new ActivityRuntimeRenderViewActivityBinding((ScrollView) rootView,
          dynamicFieldsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
