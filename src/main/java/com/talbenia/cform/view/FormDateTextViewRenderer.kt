/*
 * Binds date form elements and lets the user pick a date from a dialog. Tapping the date row or
 * the value text opens a DatePickerDialog seeded from a Calendar held by the renderer. On confirm,
 * the Calendar is updated, the text shows dd/MM/yyyy, and the element's value and second value
 * both get yyyy-MM-dd. Because that Calendar is one field shared by every row this renderer binds,
 * a newly opened dialog starts on the last date picked in any row, or on today before any pick.
 */
package com.talbenia.cform.view

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.talbenia.cform.R
import com.talbenia.cform.helper.FormBuildHelper
import com.talbenia.cform.helper.FormViewFinder
import com.talbenia.cform.model.BaseFormElement
import com.talbenia.cform.model.FormDateTextViewElement
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer

import java.util.Calendar

import sg.talbenia.base.utils.DateUtil
import sg.talbenia.base.utils.DeviceUtil

class FormDateTextViewRenderer(private val formBuilder: FormBuildHelper, private val layoutID: Int?) :
    BaseFormViewRenderer() {

    /**
     * Keeps the dialog just built, so its buttons can be tinted after it is shown.
     */
    private var datePickerDialog: DatePickerDialog? = null

    val viewRenderer =
        ViewRenderer<FormDateTextViewElement, FormViewFinder>(
            layoutID ?: R.layout.form_element_date_text_view,
            FormDateTextViewElement::class.java
        ) { model, finder, _ ->

            val txtTitle = finder.find<AppCompatTextView>(R.id.tv_form_title)
            val txtTextValue = finder.find<AppCompatTextView>(R.id.text_form_value)
            val textViewError = finder.find<AppCompatTextView>(R.id.form_element_error)
            val layoutDate = finder.find<LinearLayout>(R.id.layout_date)
            val layoutItem = finder.getRootView<View>()

            baseSetup(model, null, txtTitle, textViewError, layoutItem, text_form_value = txtTextValue)

            txtTextValue.hint = model.hint ?: ""
            txtTextValue.gravity = Gravity.CENTER_VERTICAL

            // The whole row and the value text open the same picker, so a tap anywhere on the
            // field works.
            layoutDate.setOnClickListener {
                setYearPicker(txtTextValue.context, txtTextValue, model, textViewError)
            }
            txtTextValue.setOnClickListener {
                setYearPicker(txtTextValue.context, txtTextValue, model, textViewError)
            }
        }

    /**
     * Created once per renderer and reused. It stays at the current date until the first pick.
     */
    private val currCal: Calendar = Calendar.getInstance()

    private fun setYearPicker(
        context: Context,
        txtTextValue: AppCompatTextView,
        mode: BaseFormElement<*>,
        textViewError: AppCompatTextView
    ) {
        datePickerDialog = DatePickerDialog(
            context,
            R.style.MyDialogTheme,
            { _, year, month, day ->
                currCal.set(Calendar.YEAR, year)
                // The dialog reports a zero-based month, the same scale as Calendar.MONTH, so it
                // is stored without adjustment.
                currCal.set(Calendar.MONTH, month)
                currCal.set(Calendar.DAY_OF_MONTH, day)
                val dateFormat = DateUtil.commonTimeFormat("dd/MM/yyyy")
                val dateFormatRequest = DateUtil.commonTimeFormat("yyyy-MM-dd")
                // The visible text uses day/month/year order. The submitted value uses
                // year-month-day order from the same Calendar time.
                txtTextValue.text = dateFormat.format(currCal.time)
                val valueContent = dateFormatRequest.format(currCal.time)
                // Value and second value both hold the request format, and any earlier error is
                // hidden.
                mode.setValue(valueContent)
                mode.secondValue = valueContent
                textViewError.visibility = View.GONE
                textViewError.text = ""
            },
            currCal.get(Calendar.YEAR),
            currCal.get(Calendar.MONTH),
            currCal.get(Calendar.DATE)
        )

        datePickerDialog?.show()
        // Dialog buttons exist only once the dialog has been shown, so tinting has to follow
        // show().
        datePickerDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
            ?.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        datePickerDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        DeviceUtil.dialogCenter(datePickerDialog, context)
    }
}
