/*
 * Builds a labelled one-row text input from a layout resource and sets it up from the TextFields
 * styled attributes: title, hint, input type, length and caps filters, read-only state, and
 * optional date, time or year pickers. The pickers write into the shared currCal and show it in
 * the field through DateUtil formats, so getCalendar returns the last accepted pick. An optional
 * currency watcher keeps the country's currency symbol in front of the typed amount and, when the
 * footer is visible, mirrors a formatted amount there. getText strips that symbol off again.
 * Subclasses can swap the layout through getLayoutView, but it must provide the edit_text, title,
 * required and footer ids.
 */
package sg.talbenia.dealers.custom;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

import sg.talbenia.base.store.User;
import sg.talbenia.base.store.UserHelper;
import sg.talbenia.base.utils.LogUtil;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.FontCache;
import sg.talbenia.dealers.utils.DateUtil;
import sg.talbenia.dealers.utils.DeviceUtil;
import sg.talbenia.dealers.utils.FormatUtil;

public class HorizontalTextFields extends LinearLayout {
    /**
     * The inner views, filled by setupId after inflation; they stay null when the context-only
     * constructor is used.
     */
    EditText edit;
    TextView title;
    TextView required;
    TextView footer;
    private DatePickerDialog datePickerDialog;
    private boolean isMonthYear = false;
    /**
     * Shared by the date, time and year pickers, setDate and getCalendar; the pickers open on its
     * current value and write the selection back into it.
     */
    private Calendar currCal = Calendar.getInstance();
    private boolean isDateTimeFormat = false;
    private boolean isMustDigit = false;
    /**
     * Country code handed to FormatUtil to get the symbol; taken from the stored user contact, or
     * SG when there is no contact.
     */
    private String currencyCode;
    /**
     * Set whenever attribute index 7 is present, whatever its value, and it makes getText strip
     * the symbol; the watcher itself is only attached when the value is true.
     */
    private boolean isCurrencyAttached;
    private TextWatcher currencyWatcher;

    /**
     * Neither inflates nor calls applySetting, so edit, title, required and footer remain null; a
     * usable field needs one of the attribute constructors.
     */
    public HorizontalTextFields(Context context) {
        super(context);
    }

    public HorizontalTextFields(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySetting(context, attrs);
    }

    public HorizontalTextFields(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applySetting(context, attrs);
    }

    /**
     * Expects the inflated layout to hold all four ids; a missing id leaves that field null.
     */
    protected void setupId() {
        edit = findViewById(R.id.edit_text);
        title = findViewById(R.id.title);
        required = findViewById(R.id.required);
        footer = findViewById(R.id.footer);
    }

    public EditText getEdit() {
        return edit;
    }

    /**
     * In currency mode every occurrence of the current symbol is removed, so a field showing the
     * symbol followed by 12.50 returns 12.50.
     */
    public String getText() {
        if (isCurrencyAttached)
            return edit.getText().toString().replace(FormatUtil.getCurrencySymbol(currencyCode), "");
        else
            return edit.getText().toString();
    }

    public void setText(String text) {
        if (text != null) {
            edit.setText(text);
            try {
                // Moves the cursor to the end; if the stored text ends up shorter than the given
                // string, for example cut by the length filter, the index is out of range and the
                // exception is ignored.
                edit.setSelection(text.length());
            } catch (Exception e) {
            }
        }
    }

    public void setFooter(String text) {
        footer.setText(text);
    }

    /**
     * Copies the time into currCal instead of keeping the caller's instance; null leaves currCal
     * unchanged.
     */
    public void setDate(Calendar calendar) {
        if (calendar != null) {
            currCal.setTime(calendar.getTime());
        }
    }

    public void setError(String error) {
        edit.setError(error);
    }

    public Calendar getCalendar() {
        return currCal;
    }

    /**
     * Inflates first so setupId can find the children, then applies each attribute in turn; later
     * steps can override earlier ones, such as index 24 resetting the input type set by index 23,
     * or index 11 adding AllCaps next to the filter installed by index 2.
     */
    protected void applySetting(final Context context, final AttributeSet attrs) {
        inflate(context, getLayoutView(), this);
        setupId();
        User userContact = UserHelper.getUserContact();
        if (userContact != null)
            currencyCode = userContact.getCountryCode();
        else
            currencyCode = "SG";

        // Built for every field but attached only when index 7 is true, or later by
        // changeCurrency.
        currencyWatcher = new CurrencyTextWatcher();

        // Numbers below are attribute indexes within R.styleable.TextFields
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextFields);
        if (array.hasValue(30)) {
            title.setVisibility(View.VISIBLE);
            title.setText(array.getString(30));
        } else {
            title.setVisibility(View.GONE);
        }
        if (array.hasValue(9)) {
            edit.setHint(array.getString(9));
        }
        if (array.hasValue(3)) {
            // Sets the raw input type, which picks the keyboard without changing how the text is
            // displayed.
            edit.setRawInputType(array.getInt(3, InputType.TYPE_NULL));
        }
        if (array.hasValue(0)) {
            edit.setMaxLines(array.getInt(0, 1));
        } else {
            edit.setMaxLines(1);
        }
        if (array.hasValue(8)) {
            if (array.getBoolean(8, false)) {
                footer.setVisibility(View.VISIBLE);
            }
        }
        if (array.hasValue(23)) {
            if (array.getBoolean(23, false)) {
                edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            }
        }
        if (array.hasValue(25)) {
            if (array.getBoolean(25, false)) {
                required.setVisibility(View.VISIBLE);
            } else {
                required.setVisibility(View.GONE);
            }
        }
        // Replaces the whole filter array with a single length limit.
        if (array.hasValue(2)) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(array.getInt(2, 10));
            edit.setFilters(filterArray);
        }
        if (array.hasValue(4)) {
            edit.setImeOptions(array.getInt(4, 5));
        }
        if (array.hasValue(29)) {
            if (array.getBoolean(29, false)) {
                // Shows the numeric-keyboard transformation and records the choice for
                // isTextMustDigit.
                edit.setTransformationMethod(new FormatUtil.NumericKeyBoardTransformationMethod());
                isMustDigit = true;
            }
        }
        if (array.hasValue(24)) {
            if (array.getBoolean(24, false)) {
                edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
        if (array.hasValue(12)) {
            ViewGroup.LayoutParams layoutParams = edit.getLayoutParams();
            // Fixed height of 300 pixels; only the attribute's presence is checked, its value is
            // never read.
            layoutParams.height = 300;
            edit.setLayoutParams(layoutParams);
        }
        if (array.hasValue(7)) {
            isCurrencyAttached = true;
            if (array.getBoolean(7, false)) {
                edit.addTextChangedListener(currencyWatcher);
            }
        }
        if (array.hasValue(11)) {
            if (array.getBoolean(11, false)) {
                // Copies the current filters into an array one slot longer, so AllCaps is added
                // beside any length limit instead of replacing it.
                InputFilter[] filters = Arrays.copyOf(edit.getFilters(), edit.getFilters().length + 1);
                filters[filters.length - 1] = new InputFilter.AllCaps();
                edit.setFilters(filters);
            }
        }
        if (array.hasValue(26)) {
            if (array.getBoolean(26, false)) {
                title.setTransformationMethod(null);
            }
        }
        if (array.hasValue(31)) {
            title.setTextColor(array.getColor(31, 0));
        }
        if (array.hasValue(17)) {
            // A false value makes the field read-only and greys its text; true leaves the field as
            // it is.
            if (!array.getBoolean(17, false)) {
                edit.setFocusable(false);
                edit.setTextColor(ContextCompat.getColor(getContext(), R.color.light_text_color));
            }
        }
        if (array.hasValue(22)) {
            if (array.getBoolean(22, false)) {
                isMonthYear = true;
            }
        }
        // The date picker takes precedence, because index 27 is only checked when index 14 is
        // absent. Both make the field non-focusable, so a tap opens a dialog instead of the
        // keyboard.
        if (array.hasValue(14)) {
            if (array.getBoolean(14, false)) {
                edit.setFocusable(false);
                edit.setOnClickListener(v -> {
                    if (getContext() instanceof Activity) {
                        DeviceUtil.hideSoftKeyboard((Activity) getContext());
                    }
                    // The TypedArray is captured by the listener and read again on every tap for
                    // index 28.
                    setDateField(array);
                });
            }
        } else if (array.hasValue(27)) {
            if (array.getBoolean(27, false)) {
                edit.setFocusable(false);
                edit.setOnClickListener(v -> setYearPicker());
            }
        }
        // Must be read before index 16 below, which checks isDateTimeFormat to choose the initial
        // text.
        if (array.hasValue(15)) {
            if (array.getBoolean(15, false)) {
                isDateTimeFormat = true;
            }
        }
        if (array.hasValue(6)) {
            if (array.getBoolean(6, false)) {
                edit.setBackgroundResource((R.drawable.button_rounded_corner_border));
                LayoutParams params =
                        new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 20);
                title.setLayoutParams(params);
            }
        }

        if (array.hasValue(16)) {
            if (array.getBoolean(16, false)) {
                if (isDateTimeFormat) {
                    // Moves currCal itself forward by ten minutes, so the picker later opens at
                    // that time; a field created at 14:55 holds 15:05.
                    currCal.add(Calendar.MINUTE, 10);
                    edit.setText(DateUtil.getSelfServeDisplayDateFormat().format(currCal.getTime()));
                } else {
                    // Uses a new instance, so in the date-only case currCal stays at its
                    // construction time.
                    Calendar current = Calendar.getInstance();
                    edit.setText(DateUtil.getSimpleDateFormat().format(current.getTime()));
                }
            }
        }
        if (array.hasValue(5)) {
            if (array.getBoolean(5, false)) {
                edit.setGravity(Gravity.CENTER);
            }
        }
        // The font and 14dp size are applied last, after every attribute.
        Typeface typeface = FontCache.getTypeface(getContext().getString(R.string.custom_font_regular), context);
        edit.setTypeface(typeface);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    }

    /**
     * Opens a date picker seeded from currCal. A pick writes year, month and day into currCal,
     * then either formats the date straight into the field or chains a 24-hour time picker when
     * isDateTimeFormat is set.
     */
    private void setDateField(TypedArray array) {
        datePickerDialog = new DatePickerDialog(getContext(), R.style.MyDialogTheme,
            (view, year, month, dayOfMonth) -> {
                // Clears any error shown on the field as soon as a date is chosen.
                setError(null);
                currCal.set(Calendar.YEAR, year);
                currCal.set(Calendar.MONTH, month);
                currCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (isDateTimeFormat) {
                    TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), R.style.MyDialogTheme,
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hour, int minute) {
                                    currCal.set(Calendar.HOUR_OF_DAY, hour);
                                    currCal.set(Calendar.MINUTE, minute);
                                    // compareTo gives 1 when now is later than the picked moment;
                                    // picking 09:00 today at 10:30 resets currCal to now, shows a
                                    // toast and leaves the field text unchanged, so the picked
                                    // date is dropped too.
                                    if (Calendar.getInstance().compareTo(currCal) == 1) {
                                        currCal = Calendar.getInstance();
                                        Toast.makeText(getContext(),
                                                R.string.error_invalid_date_time_now, Toast.LENGTH_LONG).show();
                                    } else {
                                        // isMonthYear only matters on this date-time path; the
                                        // date-only branch uses the simple date format.
                                        if (isMonthYear) {
                                            edit.setText(DateUtil.getMonthYearFormat().format(currCal.getTime()));
                                        } else {
                                            edit.setText(DateUtil.getSelfServeDisplayDateFormat().format(currCal.getTime()));
                                        }
                                    }
                                }
                            }, currCal.get(Calendar.HOUR_OF_DAY), currCal.get(Calendar.MINUTE), true);
                    // The dialog buttons exist only once it is shown, so their colours are set
                    // after show.
                    timePickerDialog.show();
                    timePickerDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(
                            ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    timePickerDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(
                            ContextCompat.getColor(getContext(), R.color.colorPrimary));
                } else {
                    edit.setText(DateUtil.getSimpleDateFormat().format(currCal.getTime()));
                }
            }, currCal.get(Calendar.YEAR), currCal.get(Calendar.MONTH), currCal.get(Calendar.DAY_OF_MONTH));
        // When index 28 is true, days before today cannot be picked.
        if (array.hasValue(28)) {
            if (array.getBoolean(28, false)) {
                datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
            }
        }
        datePickerDialog.show();
        datePickerDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(getContext(), R.color.colorPrimary));
        datePickerDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    /**
     * Reads the state from the marker's visibility, which only index 25 and setRequired change.
     */
    public boolean isRequired() {
        return required.getVisibility() == View.VISIBLE;
    }

    public void setRequired(boolean isRequired) {
        if (isRequired) {
            required.setVisibility(View.VISIBLE);
        } else {
            required.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses a full date picker, but the callback keeps only the year in currCal and writes just
     * the year into the field; the picked month and day are ignored.
     */
    private void setYearPicker() {

        datePickerDialog = new DatePickerDialog(getContext(), R.style.MyDialogTheme,
            (view, year, month, dayOfMonth) -> {

                currCal.set(Calendar.YEAR, year);
                edit.setText(String.valueOf(year));
            }, currCal.get(Calendar.YEAR), currCal.get(Calendar.MONTH), currCal.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
        datePickerDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(getContext(), R.color.colorPrimary));
        datePickerDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    /**
     * Detaches the watcher first so setText does not put the old symbol back, strips the old
     * symbol, then switches the code and reattaches; the new symbol is added by the watcher on the
     * next edit.
     */
    public void changeCurrency(String currencyCode) {
        edit.removeTextChangedListener(currencyWatcher);
        String fieldText = edit.getText().toString().replace(FormatUtil.getCurrencySymbol(this.currencyCode), "");
        edit.setText(fieldText);
        this.currencyCode = currencyCode;
        edit.addTextChangedListener(currencyWatcher);
    }

    /**
     * Keeps the currency symbol as a prefix and, while the footer is visible, shows the amount
     * formatted for the current currency.
     */
    private class CurrencyTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //If Edit Text has delete the currency sign. Set back.
            if (count == 0 && s != null) {
                // Acts only on deletions (count 0) that leave exactly the symbol, and sets that
                // same text again.
                if (FormatUtil.getCurrencySymbol(currencyCode).equals(s.toString())) {
                    edit.setText(s.toString());
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Detaches itself so its own setText does not re-enter, strips any symbol already in
            // the text and prepends one; typing 5 into an empty field gives the symbol followed by
            // 5, with the cursor at the end.
            if (!edit.getText().toString().startsWith(FormatUtil.getCurrencySymbol(currencyCode))) {
                edit.removeTextChangedListener(this);
                String fieldText = s.toString().replace(FormatUtil.getCurrencySymbol(currencyCode), "");

                String textWithCurrency = FormatUtil.getCurrencySymbol(currencyCode) + fieldText;

                edit.setText(textWithCurrency);
                edit.setSelection(textWithCurrency.length());
                edit.addTextChangedListener(this);
                edit.setSelection(edit.getText().length());
            }
            // Parses the text after the symbol; an empty or non-numeric remainder makes BigDecimal
            // throw, which is logged and leaves the footer as it was.
            if (footer.getVisibility() == View.VISIBLE)
                try {
                    String fieldText = s.toString().replace(FormatUtil.getCurrencySymbol(currencyCode), "");
                    BigDecimal fieldText1 = new BigDecimal(fieldText);

                    footer.setText(FormatUtil.getTextWithCurrency(currencyCode, fieldText1));

                } catch (Exception e) {
                    LogUtil.e(e);
                }
        }
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * A field holding only the currency symbol counts as not empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(edit.getText().toString());
    }

    public boolean isTextMustDigit() {
        return isMustDigit;
    }

    public void setHint(String hint){
        this.edit.setHint(hint);
    }

    /**
     * Changes only the inner field's focusability and text colour: grey when disabled, dark when
     * enabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.edit.setFocusable(enabled);
        this.edit.setFocusableInTouchMode(enabled);
        if (!enabled) {
            edit.setTextColor(ContextCompat.getColor(edit.getContext(), R.color.light_text_color));
        } else {
            edit.setTextColor(ContextCompat.getColor(edit.getContext(), R.color.dark_text_color));
        }
    }

    public void setClickListener(OnClickListener listener) {
        this.edit.setOnClickListener(listener);
    }


    /**
     * Override point for subclasses; the layout it returns must contain the ids setupId looks up.
     */
    protected int getLayoutView() {
        return R.layout.view_text_field_horizontal;
    }
}
