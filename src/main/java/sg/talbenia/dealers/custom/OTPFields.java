/*
 * Drives a row of one-character boxes for entering a one-time code. Setup inflates a layout whose
 * first child is a LinearLayout of EditText boxes, keeps them in editViewList and gives each a key
 * listener and a text watcher that move focus forward on input and backward on deletion. Filling
 * the last box tells the status listener the code is complete and hides the keyboard. OTPValue
 * joins the box texts, and clearOtp and autoFillOtp rewrite them, which runs the same watchers.
 */
package sg.talbenia.dealers.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.FontCache;
import sg.talbenia.dealers.utils.DeviceUtil;
import sg.talbenia.dealers.utils.FormatUtil;

public class OTPFields extends LinearLayout {

    /**
     * One entry per box, in layout order; filled only by the attribute constructors, so it stays
     * empty with the context-only one.
     */
    private final ArrayList<EditText> editViewList = new ArrayList<>();
    private OnOTPFieldStatusListener otpFieldStatusListener;

    public OTPFields(Context context) {
        super(context);
    }

    public OTPFields(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySetting(context);
    }

    public OTPFields(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applySetting(context);
    }

    public void setOtpFieldStatusListener(OnOTPFieldStatusListener listener) {
        otpFieldStatusListener = listener;
    }

    /**
     * Clears every box and then focuses the first, which needs at least one box to exist.
     */
    public void clearOtp() {
        if (editViewList == null) return;

        for (int i = 0; i < editViewList.size(); i++) {
            EditText editText = editViewList.get(i);
            editText.setText("");
        }
        editViewList.get(0).requestFocus();
    }

    /**
     * Puts one character in each box and empties boxes past the string's end; "1234" across six
     * boxes fills four and empties two. Each setText runs the box watchers, so filling the last
     * box reports completion, and focus ends on the last box.
     */
    public void autoFillOtp(String otp){

        if(otp == null) return;
        if (editViewList == null) return;

        int otpLength = otp.length();
        for (int i = 0; i < editViewList.size(); i++) {
            if(i > otpLength - 1){
               editViewList.get(i).setText("");
            } else {
                editViewList.get(i).setText(otp.substring(i,i +1));
            }
        }
        editViewList.get(editViewList.size() - 1).requestFocus();
    }

    private void applySetting(final Context context) {
        inflate(context, R.layout.view_otp_field, this);

        // Expects the first child to be a LinearLayout whose children are all EditText boxes.
        if (getChildCount() > 0) {
            final LinearLayout litParent = (LinearLayout) getChildAt(0);

            editViewList.clear();

            final int childCount = litParent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final EditText thisView = (EditText) litParent.getChildAt(i);
                editViewList.add(thisView);
                // Captured per box so its listeners know which neighbour to focus.
                final int currPosition = i;

                thisView.setTransformationMethod(new FormatUtil.NumericKeyBoardTransformationMethod());

                Typeface typeface = FontCache.getTypeface(getContext().getString(R.string.custom_font_medium), context);
                thisView.setTypeface(typeface);

                thisView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);

                // Backspace in an empty box moves focus to the previous box; returning false lets
                // the key event carry on as usual.
                thisView.setOnKeyListener((view, keyCode, event) -> {

                    if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(thisView.getText().toString())) {
                        if (currPosition > 0) {
                            editViewList.get(currPosition - 1).requestFocus();
                        }
                    }
                    return false;
                });

                thisView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        if (TextUtils.isEmpty(s.toString())) {
                            if (!s.toString().equals(thisView.getText().toString())) {
                                thisView.setText(s.toString());
                            }
                            if (currPosition > 0) {
                                editViewList.get(currPosition - 1).requestFocus();
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // A filled box moves focus to the next focusable box to its right and
                        // reports the code incomplete; filling the last box reports completion and
                        // hides the keyboard, which needs the context to be an Activity.
                        if (!TextUtils.isEmpty(s.toString())) {

                            if (currPosition != litParent.getChildCount() - 1) {

                                View nextFocus = FocusFinder.getInstance().findNextFocus(litParent, thisView, FOCUS_RIGHT);
                                if (nextFocus != null) {
                                    nextFocus.requestFocus();
                                }
                                if (otpFieldStatusListener != null) otpFieldStatusListener.onStatusUnCompleted();
                            } else {
                                if (otpFieldStatusListener != null) otpFieldStatusListener.onStatusCompleted();
                                DeviceUtil.hideSoftKeyboard((Activity) OTPFields.this.getContext());
                            }
                        } else {

                            // Emptying a box moves focus back by one position.
                            if (currPosition > 0) {
                                editViewList.get(currPosition - 1).requestFocus();
                            }
                        }
                    }
                });
            }
        }
    }

    public interface OnOTPFieldStatusListener{

        void onStatusCompleted();

        void onStatusUnCompleted();
    }

    /**
     * Reads the boxes straight from the layout and joins their texts, so empty boxes add nothing
     * and the result can be shorter than the box count; returns an empty string when nothing was
     * inflated.
     */
    public String OTPValue() {

        if (getChildCount() > 0) {

            StringBuilder OTP = new StringBuilder();
            final LinearLayout linearLayout = (LinearLayout) getChildAt(0);

            for (int i = 0; i < linearLayout.getChildCount(); i++) {

                EditText view = (EditText) linearLayout.getChildAt(i);
                OTP.append(view.getText().toString());
            }
            return OTP.toString();
        } else {
            return "";
        }
    }

}
