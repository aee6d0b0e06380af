/*
 * Binds the content_login_other_options layout, exposing its bottom container, continue card, the
 * two selection icons and the phone text as typed fields. Inflation goes through bind, which looks
 * each child up once and constructs the binding only when all five exist. A missing child ends the
 * lookups at once and is reported by resource name.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentLoginOtherOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialCardView btnContinue;

  @NonNull
  public final ImageView ivSelectSms;

  @NonNull
  public final ImageView ivSelectWhatsapp;

  @NonNull
  public final CustomFont tvPhone;

  private ContentLoginOtherOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull MaterialCardView btnContinue,
      @NonNull ImageView ivSelectSms, @NonNull ImageView ivSelectWhatsapp,
      @NonNull CustomFont tvPhone) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnContinue = btnContinue;
    this.ivSelectSms = ivSelectSms;
    this.ivSelectWhatsapp = ivSelectWhatsapp;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginOtherOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginOtherOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than parent;
    // when attachToParent is set the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.content_login_other_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginOtherOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order bottom_layout, btn_continue, iv_select_sms, iv_select_whatsapp,
    // tv_phone, and a break leaves id at the first one that was null.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialCardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_select_sms;
      ImageView ivSelectSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSms == null) {
        break missingId;
      }

      id = R.id.iv_select_whatsapp;
      ImageView ivSelectWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      CustomFont tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // rootView is cast only here, after all five children are found, so the root must be a
      // RelativeLayout or a ClassCastException escapes.
      return new ContentLoginOtherOptionsBinding((RelativeLayout) rootView, bottomLayout,
          btnContinue, ivSelectSms, ivSelectWhatsapp, tvPhone);
    }
    // For example, a layout lacking iv_select_sms stops at that lookup, so the thrown message
    // names iv_select_sms and never tv_phone, even when tv_phone is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
