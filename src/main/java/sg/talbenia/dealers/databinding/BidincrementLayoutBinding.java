/*
 * Binds a radio group of bid multipliers whose root view is itself the RadioGroup, holding three
 * radio buttons whose IDs name ten, three and two times. bind looks up the three buttons by ID and
 * reuses the root as the group, so getRoot and rgBidMultipleValue return the same object.
 * Selection state lives in the RadioGroup; this class only stores references.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;

public final class BidincrementLayoutBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton radioForTenTime;

  @NonNull
  public final RadioButton radioForThreeTime;

  @NonNull
  public final RadioButton radioForTwoTime;

  /**
   * Refers to the root view itself rather than a child, so it is never looked up by ID.
   */
  @NonNull
  public final RadioGroup rgBidMultipleValue;

  private BidincrementLayoutBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton radioForTenTime, @NonNull RadioButton radioForThreeTime,
      @NonNull RadioButton radioForTwoTime, @NonNull RadioGroup rgBidMultipleValue) {
    this.rootView = rootView;
    this.radioForTenTime = radioForTenTime;
    this.radioForThreeTime = radioForThreeTime;
    this.radioForTwoTime = radioForTwoTime;
    this.rgBidMultipleValue = rgBidMultipleValue;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static BidincrementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidincrementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters; the root joins it through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bidincrement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidincrementLayoutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.radioForTenTime;
      RadioButton radioForTenTime = ViewBindings.findChildViewById(rootView, id);
      if (radioForTenTime == null) {
        break missingId;
      }

      id = R.id.radioForThreeTime;
      RadioButton radioForThreeTime = ViewBindings.findChildViewById(rootView, id);
      if (radioForThreeTime == null) {
        break missingId;
      }

      id = R.id.radioForTwoTime;
      RadioButton radioForTwoTime = ViewBindings.findChildViewById(rootView, id);
      if (radioForTwoTime == null) {
        break missingId;
      }

      // The group is the root, so no lookup and no missing-ID check is needed; a root that is not
      // a RadioGroup fails here with ClassCastException.
      RadioGroup rgBidMultipleValue = (RadioGroup) rootView;

      return new BidincrementLayoutBinding((RadioGroup) rootView, radioForTenTime,
          radioForThreeTime, radioForTwoTime, rgBidMultipleValue);
    }
    // Reached only when one of the three buttons is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
