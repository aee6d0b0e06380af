/*
 * Shows an editable list of dealer preferences and sends the edited list back for saving. On start
 * it parses the user's saved preferences from a JSON string, then asks the presenter to fetch the
 * full template list. When templates arrive, multi-select and range templates each become a view
 * in prefsListParent, prefilled from the matching saved template. On save, child views are read
 * back by position against allPrefsList, the edited templates are serialized to JSON for the
 * presenter, and a successful save sets RESULT_OK and closes the activity.
 */
package sg.talbenia.dealers.ui.profile.personal.prefs

import android.app.Activity
import android.text.TextUtils
import android.widget.LinearLayout

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.models.objects.PreferencesTemplate
import sg.talbenia.dealers.ui.filter.FilterMultiselectionView
import sg.talbenia.dealers.ui.filter.FilterMultiselectionView_
import sg.talbenia.dealers.ui.filter.FilterRangeTextView
import sg.talbenia.dealers.ui.filter.FilterRangeTextView_

@EActivity(R.layout.activity_preferences)
open class PrefsActivity : BaseActivity(), IPrefsView {

    /**
     * JSON array of the user's saved preferences, parsed once in init; null or empty leaves
     * userPrefsList as an empty list.
     */
    @JvmField
    protected var userPrefsString: String? = null
    @ViewById
    lateinit var prefsListParent: LinearLayout

    private var presenter: PrefsPresenter? = null
    /**
     * Used only to prefill views; templates are found in it with indexOf, so matching depends on
     * PreferencesTemplate equality.
     */
    private var userPrefsList: List<PreferencesTemplate>? = ArrayList()
    /**
     * Copy of the last template list received; onSavePrefs indexes it by child position and edits
     * its items in place.
     */
    private val allPrefsList = ArrayList<PreferencesTemplate>()

    @AfterViews
    fun init() {
        title?.text = getString(R.string.profile_preferences_title)
        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        if (!TextUtils.isEmpty(userPrefsString)) {
            val userPrefsArray = JsonHelper.parse(userPrefsString, Array<PreferencesTemplate>::class.java)
            userPrefsList = userPrefsArray.asList()
        }
        // Reading allPrefsList starts the template request rather than returning data, so the
        // presenter must be created first.
        presenter = PrefsPresenter(this)
        presenter?.allPrefsList

    }

    override fun loadUserPrefsList(templateList: List<PreferencesTemplate>) {
        // Clearing both the list and the views makes a repeated delivery replace the screen
        // instead of appending to it.
        allPrefsList.clear()
        allPrefsList.addAll(templateList)
        prefsListParent.removeAllViews()

        // Templates of any other type get no view.
        templateList.forEach { template ->
            when (template.type) {
                PreferencesTemplate.TYPE_MULTI_SELECT -> {
                    setupMultiSelectionPrefs(template)
                }
                PreferencesTemplate.TYPE_RANGE -> {
                    setupRangePrefs(template)
                }
            }
        }
    }

    override fun onSavePrefsSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    @Click
    fun onSavePrefs() {
        val dealerPreferenceList = ArrayList<PreferencesTemplate>()
        val childCount = prefsListParent.childCount
        for (i in 0 until childCount) {
            val childAt = prefsListParent.getChildAt(i)
            // Pairs child i with template i, which matches only while every template produced
            // exactly one view, in order.
            val prefsTemplate = allPrefsList[i]
            if (childAt is FilterRangeTextView) {
                // A blank field leaves the template's existing min or max untouched, so clearing a
                // field does not clear the value.
                if (!TextUtils.isEmpty(childAt.getMinValue())) {
                    prefsTemplate.min = childAt.getMinValue()
                }
                if (!TextUtils.isEmpty(childAt.getMaxValue())) {
                    prefsTemplate.max = childAt.getMaxValue()
                }
            } else if (childAt is FilterMultiselectionView) {
                val selectionList = childAt.getSelectionList()
                // Unchecked options are removed using a PrefsOptions that carries only the key, so
                // removal works only if PrefsOptions equality compares keys; what remains is the
                // set of checked options.
                for ((key, value) in selectionList) {
                    if (value == false) {
                        val prefsOptions = PreferencesTemplate.PrefsOptions()
                        prefsOptions.optionKey = key
                        prefsTemplate.optionList?.remove(prefsOptions)
                    }
                }
            }
            dealerPreferenceList.add(prefsTemplate)
        }
        // Every template with a view is sent, including untouched ones.
        presenter?.updateUserPrefs(JsonHelper.serialize(dealerPreferenceList))
    }

    fun setupMultiSelectionPrefs(template: PreferencesTemplate) {
        val filterMultiSelection = FilterMultiselectionView_.build(this)
        val optionMap = HashMap<String, Boolean>()
        // With no options the view is still added but never receives loadData.
        if (!template.optionList.isNullOrEmpty()) {
            val userTemplate = userPrefsList?.indexOf(template)?.takeIf {
                it != -1
            }?.let {
                userPrefsList?.get(it)
            }
            template.optionList!!.forEach { prefsOptions ->
                val optionKey = prefsOptions.optionKey!!
                // An option starts checked only if the user's saved copy of this template contains
                // it; with options A and B and a saved copy holding A, the map is {A=true,
                // B=false}, and with no saved copy everything is false.
                optionMap[optionKey] = userTemplate?.optionList?.contains(prefsOptions) ?: false
            }
            filterMultiSelection.loadData(template.name, optionMap)
        }
        prefsListParent.addView(filterMultiSelection)
    }

    fun setupRangePrefs(template: PreferencesTemplate) {
        val filterRangeView = FilterRangeTextView_.build(this)
        val userTemplate = userPrefsList?.indexOf(template)?.takeIf {
            it != -1
        }?.let {
            userPrefsList?.get(it)
        }
        // Min and max come from the user's saved copy, not the template; with no match both are
        // null.
        filterRangeView.loadData(template.name, userTemplate?.min, userTemplate?.max)
        prefsListParent.addView(filterRangeView)
    }
}
