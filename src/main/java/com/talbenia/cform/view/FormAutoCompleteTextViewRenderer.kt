/*
 * Binds auto-complete form elements to their row layout and runs a remote search as the user
 * types. On each bind, the renderer removes any text watcher left over from an earlier bind and
 * runs the shared base setup. It then shows the configured default text and attaches a fresh
 * watcher, which it also stores as a tag on the view. Every edit clears the element's value and
 * error. Once the text reaches six characters, the watcher calls the search endpoint on the io
 * scheduler and feeds the results, on the main thread, into a dropdown adapter. Picking an entry
 * stores the user's id as the value and the name as the second value.
 */
package com.talbenia.cform.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView

import com.talbenia.cform.R
import com.talbenia.cform.adapter.AutoCompleteTextAdapter
import com.talbenia.cform.adapter.SelectedListener
import com.talbenia.cform.api.FormApi
import com.talbenia.cform.entity.FormSearchUser
import com.talbenia.cform.helper.FormBuildHelper
import com.talbenia.cform.helper.FormViewFinder
import com.talbenia.cform.model.BaseFormElement
import com.talbenia.cform.model.FormAutoCompleteTextViewElement
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import sg.talbenia.base.extensions.hideKeyboard
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.getContentOfCountry
import sg.talbenia.lib_network.ApiUrlConfig

class FormAutoCompleteTextViewRenderer(private val formBuilder: FormBuildHelper, private val layoutID: Int?) :
    BaseFormViewRenderer() {

    /**
     * Holds the latest search subscription in one field on the renderer, so any new edit disposes
     * whatever search is still pending.
     */
    var disposable: Disposable? = null

    val viewRenderer =
        ViewRenderer<FormAutoCompleteTextViewElement, FormViewFinder>(
            layoutID ?: R.layout.form_element_auto_complete_text_view,
            FormAutoCompleteTextViewElement::class.java
        ) { model, finder, _ ->

            val txtTitle = finder.find<AppCompatTextView>(R.id.tv_form_title)
            val autoCompleteTextView =
                finder.find<AppCompatAutoCompleteTextView>(R.id.edt_form_value)
            val textViewError = finder.find<AppCompatTextView>(R.id.form_element_error)
            val layoutItem = finder.getRootView<View>()

            // Rows are recycled, so an earlier watcher may still be attached to this view or to
            // the element's old views. Removing it from all three places stops it from firing for
            // the wrong element or firing twice.
            model.editText?.removeTextChangedListener(model.textWatcher)
            (model.autoCompleteTextView as? TextView)?.removeTextChangedListener(model.textWatcher)
            (autoCompleteTextView.getTag(R.id.edt_form_value) as? TextWatcher)?.let {
                autoCompleteTextView.removeTextChangedListener(it)
            }
            baseSetup(model, null, txtTitle, textViewError, layoutItem, autoCompleteTextView = autoCompleteTextView)
            model.autoCompleteTextView = autoCompleteTextView
            val autoCompleteTextViewMode = model.autoCompleteTextView as AppCompatAutoCompleteTextView
            val hintContent = model.hint ?: ""
            autoCompleteTextViewMode.hint = hintContent
            val defaultText = ""
            // The default is set as real text, not as the hint. It is set before this bind's
            // watcher is added at the end, so this setText neither clears the value nor starts a
            // search.
            autoCompleteTextViewMode.setText(model.formData?.typeConfig?.getDefault()?:defaultText)

            // Clear the default text on focus; put it back when focus leaves an empty field that still holds a value
            autoCompleteTextViewMode.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The listener reads model.textWatcher when it fires, so it detaches the
                    // watcher assigned below. Clearing the default on focus therefore does not
                    // wipe the stored value.
                    if (autoCompleteTextView.text.toString() == model.formData?.typeConfig?.getDefault()) {
                        autoCompleteTextViewMode.removeTextChangedListener(model.textWatcher)
                        autoCompleteTextViewMode.setText("")
                        autoCompleteTextViewMode.addTextChangedListener(model.textWatcher)
                    }
                } else {
                    // Runs when focus leaves an empty field while the element still holds a value.
                    // It restores the default text with the watcher detached, so the value
                    // survives.
                    if (autoCompleteTextView.text.toString().isEmpty() && model.value?.isNotEmpty() == true) {
                        autoCompleteTextViewMode.removeTextChangedListener(model.textWatcher)
                        autoCompleteTextViewMode.setText(model.formData?.typeConfig?.getDefault()?:defaultText)
                        autoCompleteTextViewMode.addTextChangedListener(model.textWatcher)
                    }
                }
            }
            model.textWatcher = getTextWatch(model, textViewError)

            autoCompleteTextViewMode.addTextChangedListener(model.textWatcher)
            // The tag keeps the watcher reachable from the view itself, so the next bind of this
            // recycled view can remove it even when the model is different.
            autoCompleteTextViewMode.setTag(R.id.edt_form_value, model.textWatcher)
        }

    private fun getTextWatch(
        formElement: BaseFormElement<*>,
        textViewError: TextView
    ): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Every change cancels the pending search and clears the value. Typed text counts
                // as a value only after an entry is picked from the list.
                disposable?.dispose()
                formElement.setValue(null)

                textViewError.visibility = View.GONE
                textViewError.text = ""
                val content = editable.toString()
                // Search only once at least six characters are entered
                if (content.length >= 6) {
                    val url = formElement.formData?.typeConfig?.dataSource?.url
                    requestApi(formElement, url, content, textViewError)
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence, start: Int,
                before: Int, count: Int
            ) {
            }
        }
    }

    private fun requestApi(
        formElement: BaseFormElement<*>,
        url: String?,
        content: String,
        textViewError: TextView
    ) {
        val params: MutableMap<String, String> = HashMap()

        params["query"] = content

        val formApi =
            FormApi().formApi
        // The full address is the environment base plus the data source path. The country code is
        // taken from the stored user contact.
        formApi?.searchUser(
            ApiUrlConfig.getEnvironment() + url,
            UserHelper.getUserContact()?.countryCode.toString(),
            params
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<FormSearchUser> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so the next edit can cancel this request before its response arrives.
                    disposable = d
                }

                override fun onNext(t: FormSearchUser) {
                    val autoCompleteTextView = formElement.autoCompleteTextView as AppCompatAutoCompleteTextView
                    // A new adapter is built for each response, from the returned list and the
                    // text that was searched.
                    val autoCompleteTextViewAdapter = AutoCompleteTextAdapter(
                        formElement.autoCompleteTextView!!.context,
                        t.data, content, object : SelectedListener {
                            override fun onSelectedListener(user: FormSearchUser.SearchUser) {
                                textViewError.visibility = View.GONE
                                textViewError.text = ""
                                // The watcher is detached while the picked name is written.
                                // Otherwise setText would clear the value and start a new search
                                // on that name.
                                autoCompleteTextView.removeTextChangedListener(formElement.textWatcher)
                                autoCompleteTextView.setText(user.name)
                                autoCompleteTextView.setSelection(user.name.length)
                                autoCompleteTextView.hideKeyboard()
                                autoCompleteTextView.addTextChangedListener(formElement.textWatcher)
                                // The id becomes the submitted value, and the name is kept as the
                                // second value.
                                formElement.setValue(user.id.toString())
                                formElement.secondValue = user.name
                            }
                        }
                    )

                    // When no users match, the country-specific empty tip is shown. The dropdown
                    // is still set and shown, with an empty adapter.
                    if (t.data.isEmpty()) {
                        textViewError.visibility = View.VISIBLE
                        textViewError.text = formElement.formData?.validateConfig?.emptyValidate?.emptyTipMessage.getContentOfCountry()
                    }

                    autoCompleteTextView.setAdapter(autoCompleteTextViewAdapter)
                    autoCompleteTextView.showDropDown()
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }
}
