/*
 * Renders a form drop-down element by binding a spinner to the element's option list, sizing it,
 * and reacting to selections by updating the model and applying condition actions to other form
 * items. Each bind runs initData, which may start a fetch of options from a URL, then
 * selectOptions, then baseSetup. A selection writes value, secondValue and refreshIndex on the
 * model, where refreshIndex names the item in dataEntity.data.items whose data changed. requestApi
 * fetches options on the io scheduler, stores them in the target item on the main thread, and on
 * error retries after 1.5 seconds.
 */
package com.talbenia.cform.view

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.ListPopupWindow
import com.talbenia.cform.R
import com.talbenia.cform.api.FormApi
import com.talbenia.cform.entity.FormDropDown
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.helper.FormBuildHelper
import com.talbenia.cform.helper.FormViewFinder
import com.talbenia.cform.model.FormDropDownElement
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Field
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import sg.talbenia.base.extensions.dpToPx
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.components.smartmaterialspinner.SmartMaterialSpinner
import sg.talbenia.dealers.utils.DeviceUtil
import sg.talbenia.lib_network.ApiUrlConfig

/**
 * A null layoutID makes the renderer inflate the default drop-down layout.
 */
class FormDropDownViewRenderer(
    private val formBuilder: FormBuildHelper,
    private val layoutID: Int?,
) : BaseFormViewRenderer() {

    val viewRenderer: ViewRenderer<FormDropDownElement<*, *>, FormViewFinder> =
        ViewRenderer(
            layoutID ?: R.layout.form_element_drop_down,
            FormDropDownElement::class.java
        ) { model, finder, _ ->
            val textViewError: AppCompatTextView = finder.find(R.id.form_element_error)
            val textViewTitle: AppCompatTextView = finder.find(R.id.tv_form_title)
            val spinner: SmartMaterialSpinner<String> = finder.find(R.id.spinner_from_value)
            // The height is reset to 54dp on every bind, so a recycled view does not keep the 70dp
            // height set for a long label of an earlier model.
            spinner.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                54.dpToPx()
            )
            val view: View = finder.getRootView()
            // initData runs before selectOptions, but a fetched result arrives later, so this bind
            // may still see an empty option list and show an empty spinner.
            initData(model)
            selectOptions(model, textViewTitle, textViewError, spinner)
            baseSetup(model, null, textViewTitle, textViewError, view, null, null)
        }

    private fun selectOptions(
        model: FormDropDownElement<*, *>,
        textViewTitle: AppCompatTextView,
        textViewError: AppCompatTextView,
        spinner: SmartMaterialSpinner<String>
    ) {
        val options: List<FormEntity.Data.Item.TypeConfig.Option>? =
            model.formData?.typeConfig?.options
        spinner.setHint(model.hint)
        // Clears the listener from an earlier bind, so the adapter and selection changes below
        // cannot reach a closure that holds another model.
        spinner.onItemSelectedListener = null
        if (!options.isNullOrEmpty()) {
            val list: MutableList<String> = mutableListOf()
            // first throws NoSuchElementException when items is non-null but has no item named
            // model.name, so such an item must exist whenever dataEntity items are present.
            var currentValue =
                model.dataEntity?.data?.items?.first { it.name == model.name }?.value
            // Stays -1 when no option value equals the stored value; with duplicate values the
            // last matching index wins, e.g. values a, b, a and stored a give 2.
            var defaultIndex = -1
            options.forEachIndexed { index, option ->
                list.add(option.title)
                if (currentValue == option.value) {
                    defaultIndex = index
                }
            }
            val arrayAdapter = ArrayAdapter(
                textViewTitle.context,
                R.layout.form_element_drop_down_item,
                list
            )
            // A preselected label longer than 35 characters, e.g. one of 40 characters, gets a
            // 70dp spinner so the text has room.
            if (defaultIndex != -1 && list[defaultIndex].length > 35) {
                spinner.layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    70.dpToPx()
                )
            }
            spinner.adapter = arrayAdapter
            if (defaultIndex >= 0 && defaultIndex < list.size) {
                spinner.setSelection(defaultIndex)
            }
            try {
                val popup: Field = AppCompatSpinner::class.java.getDeclaredField("mPopup")
                popup.setAccessible(true)
                val popupWindow: ListPopupWindow = popup.get(spinner) as ListPopupWindow
                // With dropdownShowCount 5, eight options give a 200dp popup and three options
                // give 120dp.
                popupWindow.height =
                    40.dpToPx() * if (options.size > model.dropdownShowCount) model.dropdownShowCount else options.size // height of item drop down * number of show item
            } catch (e: Exception) {
                LogUtil.e("error -> ${e.message}")
            }
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    postion: Int,
                    id: Long
                ) {
                    // Choosing any option clears an earlier validation error.
                    textViewError.visibility = View.GONE
                    textViewError.text = ""
                    val condition: FormEntity.Data.Item.TypeConfig.Condition? =
                        model.formData?.typeConfig?.condition
                    val actions = condition?.action
                    // -1 means no other item needs a refresh unless a matching action below sets
                    // an index.
                    model.refreshIndex = -1
                    // list was built from options in the same order, so postion indexes both.
                    model.formData?.value = options[postion].value
                    model.value = options[postion].value
                    model.secondValue = options[postion].title
                    // The height is recomputed per selection: 70dp for labels over 35 characters,
                    // otherwise 50dp rather than the 54dp used at bind.
                    if (model.value != null && list[postion].length > 35) {
                        spinner.layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            70.dpToPx()
                        )
                    } else {
                        spinner.layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            50.dpToPx()
                        )
                    }
                    // An action applies only to items whose id equals the action id; when several
                    // actions match, the last one sets refreshIndex.
                    model.dataEntity?.data?.items?.let { items ->
                        actions?.let {
                            items.forEachIndexed { indexItem, item ->
                                it.forEach { action ->
                                    if (item.id == action.id) {
                                        // show and hide take effect only when the action value
                                        // equals the new selection; on the first callback after a
                                        // bind, the target keeps its current value.
                                        if (action.actionType == "show" && action.value == model.value) {
                                            model.dataEntity?.data?.items?.get(indexItem)?.visible =
                                                true
                                            if (!model.isFirst) {
                                                model.dataEntity?.data?.items?.get(indexItem)?.value =
                                                    ""
                                            }

                                            model.refreshIndex = indexItem
                                            model.value = model.value
                                            model.secondValue = model.secondValue
                                        } else if (action.actionType == "hide" && action.value == model.value) {
                                            model.dataEntity?.data?.items?.get(indexItem)?.visible =
                                                false
                                            if (!model.isFirst) {
                                                model.dataEntity?.data?.items?.get(indexItem)?.value =
                                                    ""
                                            }
                                            model.refreshIndex = indexItem
                                            model.value = model.value
                                            model.secondValue = model.secondValue
                                        } else {
                                            // item and itemTemp are the same element of items; a
                                            // target with a data source URL has its options and
                                            // value emptied, so stale choices from the previous
                                            // parent value do not stay.
                                            model.dataEntity?.data?.items?.get(indexItem)
                                                ?.let { itemTemp ->
                                                    if (!item.typeConfig?.dataSource?.url.isNullOrEmpty() && !model.isFirst) {
                                                        itemTemp.typeConfig?.options =
                                                            mutableListOf()
                                                        itemTemp.value = ""
                                                    }
                                                }

                                            if (!model.isFirst) {
                                                model.refreshIndex = indexItem
                                                model.value = model.value
                                                model.secondValue = model.secondValue
                                            }
                                            // Reads as (isFirst and this drop-down has no options)
                                            // or not isFirst, so on the first callback a target is
                                            // fetched only when this drop-down's own options are
                                            // empty.
                                            if (model.isFirst && model.options.isNullOrEmpty() || !model.isFirst) {
                                                item.typeConfig?.dataSource?.url?.let { url ->
                                                    requestApi(
                                                        model,
                                                        url,
                                                        indexItem,
                                                        null
                                                    )
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The first callback after a bind leaves dependent values untouched; later
                    // ones clear and refetch them.
                    if (model.isFirst) {
                        model.isFirst = false
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        } else {
            // With no options, the spinner gets an empty adapter and no listener, so nothing is
            // written to the model.
            val arrayAdapter = ArrayAdapter(
                textViewTitle.context,
                R.layout.form_element_drop_down_item,
                mutableListOf<String>()
            )
            spinner.adapter = arrayAdapter
            spinner.setSelection(-1)
        }
    }

    /**
     * A fetch starts only when a URL is set and there are no options and no params, with model.tag
     * passed as the index into dataEntity.data.items, so tag must be this element's position
     * there.
     */
    private fun initData(model: FormDropDownElement<*, *>) {
        val options: List<FormEntity.Data.Item.TypeConfig.Option>? =
            model.formData?.typeConfig?.options
        val url: String? = model.formData?.typeConfig?.dataSource?.url
        val params: List<FormEntity.Data.Item.TypeConfig.Params>? =
            model.formData?.typeConfig?.dataSource?.params
        if ((!url.isNullOrEmpty()) && options.isNullOrEmpty() && params.isNullOrEmpty()) {
            requestApi(
                model,
                url,
                model.tag,
                null
            )
        }
    }

    /**
     * index selects the item whose params are sent and whose options are replaced; mScope is the
     * retry scope from onError, or null on a first call.
     */
    fun requestApi(
        model: FormDropDownElement<*, *>,
        url: String,
        index: Int,
        mScope: CoroutineScope?
    ) {
        // When the item has params and paramsToMap yields null, requestApi returns without a
        // request; with no params the request goes out with an empty map. get throws when index is
        // outside items.
        val paramsMap: Map<String, String>? = model.dataEntity?.data?.items?.get(index)
            ?.let { item ->
                item.typeConfig?.dataSource?.params?.let { params ->
                    model.dataEntity?.paramsToMap(params) ?: return
                }
            }
        // The full URL is the environment prefix plus url; with no user contact, toString sends
        // the text "null" as the country code.
        FormApi().getFormApi()?.requestGet(
            ApiUrlConfig.getEnvironment() + url,
            UserHelper.getUserContact()?.countryCode.toString(),
            paramsMap ?: hashMapOf()
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<FormDropDown> {
                override fun onNext(t: FormDropDown) {
                    // Builds a new list from the response that replaces the target item's options
                    // instead of adding to them.
                    val optionNews =
                        mutableListOf<FormEntity.Data.Item.TypeConfig.Option>()
                    t.data.forEach {
                        optionNews.add(
                            FormEntity.Data.Item.TypeConfig.Option(
                                it.title,
                                it.title,
                                it.value,
                            )
                        )
                    }
                    model.dataEntity?.data?.items?.get(index)?.typeConfig?.options = optionNews
                    // Marks the target item for refresh, and cancelling mScope ends the retry
                    // coroutine that made this request.
                    model.refreshIndex = index
                    model.value = model.value
                    mScope?.cancel()
                }

                // The disposable is ignored, so the request cannot be cancelled from here.
                override fun onSubscribe(d: Disposable) = Unit

                // There is no attempt limit: every failure schedules another try 1.5 seconds later
                // in a fresh MainScope, for as long as the form's screen is not destroyed.
                override fun onError(e: Throwable) {
                    mScope?.cancel()
                    // retry after a short delay, handing over the retry scope so a later success cancels it
                    MainScope().launch {
                        delay(1500)
                        // When the context resolves to no activity, isDestroyed is null, which is
                        // not true, so the retry still runs.
                        if (DeviceUtil.scanForActivity(model.itemView?.context)?.isDestroyed != true) {
                            requestApi(model, url, index, this)
                        }
                    }
                }

                override fun onComplete() = Unit
            })
    }
}
