/*
 * Renders a single-choice form element as a radio group that is rebuilt from the element's options
 * on every bind. Each option becomes a radio button whose id is its index, so the group's
 * checked-change callback maps the id back to the option, writes the option's value into the
 * element and its form data, and notifies the form builder. While the group is being built, the
 * option equal to the current value is checked, which also copies that value to the form data and
 * notifies the builder.
 */
package com.talbenia.cform.view

import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.talbenia.cform.R
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.extensions.setMargins
import com.talbenia.cform.helper.FormBuildHelper
import com.talbenia.cform.helper.FormViewFinder
import com.talbenia.cform.model.FormMultiRadioBtnElement
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer
import sg.talbenia.base.extensions.dpToPx
import sg.talbenia.base.utils.getContentOfCountry
import sg.talbenia.components.view.font.CustomRadioButton

class FormMultiRadioBtnRenderer(
    private val formBuilder: FormBuildHelper,
    private val layoutID: Int?
) : BaseFormViewRenderer() {

    private val viewRenderer = ViewRenderer<FormMultiRadioBtnElement<*, *>, FormViewFinder>(
        layoutID ?: R.layout.form_element_multi_radio_btn,
        FormMultiRadioBtnElement::class.java
    ) { model, finder, _ ->

        val title = finder.find<AppCompatTextView>(R.id.tv_form_title)
        val radioFormGroup = finder.find<RadioGroup>(R.id.radio_form_group)
        val error = finder.find<AppCompatTextView>(R.id.form_element_error)
        val root: View = finder.getRootView()

        // All buttons share one layout params object, 30dp high and wrap-content wide.
        val radioBtnHeight = 30.dpToPx()
        val params = RadioGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, radioBtnHeight
        )
        // The old listener is removed before the group is cleared and refilled, so rebuilding does
        // not run a listener left from an earlier bind.
        radioFormGroup.setOnCheckedChangeListener(null)
        if (radioFormGroup.childCount > 0) {
            radioFormGroup.removeAllViews()
        }
        model.options?.let {
            for ((i, item) in it.withIndex()) {
                // Each option must be a FormEntity option, otherwise the cast throws.
                val data = item as FormEntity.Data.Item.TypeConfig.Option
                val customRadioButton = CustomRadioButton(radioFormGroup.context)
                customRadioButton.layoutParams = params
                customRadioButton.setMargins(0, 0, 24.dpToPx(), 0)
                customRadioButton.text = "   ${data.displayName.getContentOfCountry()}"
                val buttonDrawable_selected = AppCompatResources.getDrawable(
                    radioFormGroup.context,
                    R.drawable.custom_form_radio
                )
                customRadioButton.textSize = 12f
                customRadioButton.setButtonDrawable(buttonDrawable_selected)
                customRadioButton.setTextColor(
                    customRadioButton.context.resources.getColorStateList(
                        R.color.radio_btn_text_color_selector
                    )
                )
                // Checking the current value also notifies the form builder, so this happens on
                // every bind of a row that has a value.
                if (model.value == data.value) {
                    customRadioButton.isChecked = true
                    model.formData?.value = data.value
                    formBuilder.onValueChanged(model)
                } else {
                    customRadioButton.isChecked = false
                }
                // The id is the option's index, which the listener below compares against.
                customRadioButton.id = i
                radioFormGroup.addView(customRadioButton, params)
            }
        }
        // Picking a button hides and clears the error before the chosen option's value is stored.
        radioFormGroup.setOnCheckedChangeListener { _: RadioGroup?, i: Int ->
            error.visibility = View.GONE
            error.text = ""
            model.options?.let {
                for ((index, item) in it.withIndex()) {
                    if (index == i) {
                        val data = item as FormEntity.Data.Item.TypeConfig.Option
                        model.value = data.value
                        model.formData?.value = data.value
                        formBuilder.onValueChanged(model)
                    }
                }
            }
        }

        // This row has no edit field, so baseSetup gets null for it.
        baseSetup(model, tvTitle = title, tvError = error, root = root, edtValue = null)

    }

    fun getViewRenderer(): ViewRenderer<FormMultiRadioBtnElement<*, *>, FormViewFinder> {
        return viewRenderer
    }


}
