/*
 * Gives typed access to the view_setting_item layout. inflate builds the tree, optionally attaches
 * it, and passes the root to bind. bind looks up three CustomFont views, a SwitchCompat and a
 * ViewFlipper by id. The binding is returned only when all five are present; otherwise bind throws
 * with the first missing id's name.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * Every instance comes from bind, so the five public view fields are always non-null.
 */
public final class ViewSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont notificationChannelSetting;

  @NonNull
  public final CustomFont settingText;

  @NonNull
  public final SwitchCompat switchKey;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Stores the references as bind found them. notificationChannelSetting, settingText and title
   * share a type, so their argument order here and in bind must match.
   */
  private ViewSettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont notificationChannelSetting, @NonNull CustomFont settingText,
      @NonNull SwitchCompat switchKey, @NonNull CustomFont title,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.notificationChannelSetting = notificationChannelSetting;
    this.settingText = settingText;
    this.switchKey = switchKey;
    this.title = title;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout parameters
    // without attaching it; the addView below does that once.
    View root = inflater.inflate(R.layout.view_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup that fails breaks out with id still naming it. If notification_channel_setting
    // and setting_text are found but switchKey is not, the message names switchKey, and title and
    // view_flipper are skipped.
    missingId: {
      id = R.id.notification_channel_setting;
      CustomFont notificationChannelSetting = ViewBindings.findChildViewById(rootView, id);
      if (notificationChannelSetting == null) {
        break missingId;
      }

      id = R.id.setting_text;
      CustomFont settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the other ids looked up here. The reference must
      // keep the exact name declared in the layout.
      id = R.id.switchKey;
      SwitchCompat switchKey = ViewBindings.findChildViewById(rootView, id);
      if (switchKey == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so a root of another type
      // ends in ClassCastException.
      return new ViewSettingItemBinding((LinearLayout) rootView, notificationChannelSetting,
          settingText, switchKey, title, viewFlipper);
    }
    // getResourceName supplies a readable name for the failing id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
