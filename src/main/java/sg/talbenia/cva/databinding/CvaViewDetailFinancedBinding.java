/*
 * Binds the financed-section layout, a LinearLayout, to typed references for its texts, a nested
 * LinearLayout and a RelativeLayout. The texts include day, hour and minute views, each with a
 * companion name view, alongside status and financed texts. inflate creates the view and passes it
 * to bind, which looks up all eleven children by id in alphabetical field order and throws naming
 * the first one not found.
 */
package sg.talbenia.cva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.cva.R;

public final class CvaViewDetailFinancedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * day, hour and minute each have a matching dayName, hourName or minuteName field; the binding
   * keeps them as separate views and does not link them.
   */
  @NonNull
  public final CustomFont day;

  @NonNull
  public final CustomFont dayName;

  @NonNull
  public final CustomFont hour;

  @NonNull
  public final CustomFont hourName;

  /**
   * Container views held alongside the texts; bind finds every field by the same id search below
   * the root, whatever container a view sits in.
   */
  @NonNull
  public final LinearLayout layoutCountDown;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final CustomFont minute;

  @NonNull
  public final CustomFont minuteName;

  @NonNull
  public final CustomFont textFinanced;

  @NonNull
  public final CustomFont timeStatus;

  @NonNull
  public final CustomFont tvFinanced;

  /**
   * Private, so the only way to an instance is bind, which has already checked all eleven views.
   */
  private CvaViewDetailFinancedBinding(@NonNull LinearLayout rootView, @NonNull CustomFont day,
      @NonNull CustomFont dayName, @NonNull CustomFont hour, @NonNull CustomFont hourName,
      @NonNull LinearLayout layoutCountDown, @NonNull RelativeLayout layoutTime,
      @NonNull CustomFont minute, @NonNull CustomFont minuteName, @NonNull CustomFont textFinanced,
      @NonNull CustomFont timeStatus, @NonNull CustomFont tvFinanced) {
    this.rootView = rootView;
    this.day = day;
    this.dayName = dayName;
    this.hour = hour;
    this.hourName = hourName;
    this.layoutCountDown = layoutCountDown;
    this.layoutTime = layoutTime;
    this.minute = minute;
    this.minuteName = minuteName;
    this.textFinanced = textFinanced;
    this.timeStatus = timeStatus;
    this.tvFinanced = tvFinanced;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaViewDetailFinancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaViewDetailFinancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; a true attachToParent with a null parent throws on
    // addView below.
    View root = inflater.inflate(R.layout.cva_view_detail_financed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaViewDetailFinancedBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.day;
      CustomFont day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_name;
      CustomFont dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.hour;
      CustomFont hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_name;
      CustomFont hourName = ViewBindings.findChildViewById(rootView, id);
      if (hourName == null) {
        break missingId;
      }

      id = R.id.layout_count_down;
      LinearLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.layout_time;
      RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.minute;
      CustomFont minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.minute_name;
      CustomFont minuteName = ViewBindings.findChildViewById(rootView, id);
      if (minuteName == null) {
        break missingId;
      }

      id = R.id.text_financed;
      CustomFont textFinanced = ViewBindings.findChildViewById(rootView, id);
      if (textFinanced == null) {
        break missingId;
      }

      id = R.id.time_status;
      CustomFont timeStatus = ViewBindings.findChildViewById(rootView, id);
      if (timeStatus == null) {
        break missingId;
      }

      id = R.id.tv_financed;
      CustomFont tvFinanced = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanced == null) {
        break missingId;
      }

      // All lookups passed; the root is cast to LinearLayout, which throws ClassCastException for
      // any other root type.
      return new CvaViewDetailFinancedBinding((LinearLayout) rootView, day, dayName, hour, hourName,
          layoutCountDown, layoutTime, minute, minuteName, textFinanced, timeStatus, tvFinanced);
    }
    // With several ids missing only the first in lookup order appears in the message; for example,
    // day is reported before tv_financed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
