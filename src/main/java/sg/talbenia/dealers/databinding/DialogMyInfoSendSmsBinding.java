/*
 * Gives typed access to the views of the dialog_my_info_send_sms layout: a send button, a
 * phone-number EditText, a tip and a title. Both inflate overloads build the view tree and pass it
 * to bind. Bind finds every required child by ID and only then constructs the holder, and getRoot
 * returns the LinearLayout root for showing in a dialog. Any missing child makes bind throw
 * instead of returning a partial binding.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

@SuppressWarnings("UnusedDeclaration")
public final class DialogMyInfoSendSmsBinding implements ViewBinding {
  @NonNull
  public final CustomFont btnSendSms;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final CustomFont tip;

  @NonNull
  public final CustomFont title;

  @NonNull
  private final LinearLayout rootView;

  private DialogMyInfoSendSmsBinding(@NonNull LinearLayout rootView, @NonNull CustomFont btnSendSms,
      @NonNull EditText editPhoneNumber, @NonNull CustomFont tip, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.btnSendSms = btnSendSms;
    this.editPhoneNumber = editPhoneNumber;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyInfoSendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyInfoSendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach the view. The parent is passed only so the root's
    // layout attributes resolve against it, and attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_info_send_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyInfoSendSmsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break out of this labeled block leaves id
    // naming the first view not found. For example, a layout lacking edit_phone_number stops
    // there, and tip and title are never searched.
    missingId: {
      id = R.id.btn_send_sms;
      CustomFont btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tip;
      CustomFont tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogMyInfoSendSmsBinding((LinearLayout) rootView, btnSendSms, editPhoneNumber,
          tip, title);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
