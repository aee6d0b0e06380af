/*
 * Search bar view that fetches make/model suggestions through AuctionSearchPresenter, shows them
 * in the field's dropdown, and posts an AuctionSearchEvent on EventBus when a suggestion is picked
 * or the search is cleared. init() must run after the child view fields are assigned, and
 * initView() then sets the search type. Text changes, focus gains and taps in the field call
 * loadData. auctionsSearchFilter refills the two parallel suggestion lists and opens the dropdown.
 * isHasFocus is shared state that controls whether the watcher, the dropdown and the clear tap act
 * at all.
 */
package sg.talbenia.dealers.ui.auction.search

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.event.AuctionSearchEvent
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.FilterReturnObject
import sg.talbenia.dealers.trackevent.GenieEventTrack
import sg.talbenia.dealers.trackevent.GenieEventTrackHelper
import sg.talbenia.dealers.utils.DeviceUtil

open class AuctionSearchView : LinearLayout, BaseSearchView {
    /**
     * These child views start null and are only used through safe calls, so every call that
     * touches one does nothing until it is assigned.
     */
    @JvmField
    var frameLayout: FrameLayout? = null
    @JvmField
    var autoCompleteTextSearch: AutoCompleteTextView? = null
    @JvmField
    var searchContainer: LinearLayout? = null
    @JvmField
    var partnerSort: AuctionPartnerSortView? = null

    /**
     * Created at the end of init(), so loadData does nothing before init() has run.
     */
    private var auctionSearchPresenter: AuctionSearchPresenter? = null
    private var autoCompleteTextSearchTextWathcer: TextWatcher ?= null
    /**
     * Dropdown titles in the same order as titleSuggestData. When no results arrive while focused,
     * it holds only the error_message placeholder.
     */
    private val listTitleTemp: ArrayList<String> = ArrayList()
    private val titleSuggestData: ArrayList<FilterReturnObject> = ArrayList()
    private var autoCompleteTextSearchFocus: Boolean = false
    private var editMessage: String? = null
    /**
     * Set true on focus gain and false after a pick or a clear, and read by the watcher,
     * auctionsSearchFilter and the clear tap.
     */
    @set:JvmName("setIsHasFocus")
    var isHasFocus = false

    fun setHasFocus(hasFocus: Boolean) {
        isHasFocus = hasFocus
    }

    /**
     * "home_search" turns the bar into a button in initView, and "partner_search" makes loadData
     * pass groupId.
     */
    private var auctionType:String = "partner_search"
    private var groupId: String? = null

    fun getAutoCompleteTextSearchFocus(): Boolean {
        return autoCompleteTextSearchFocus
    }

    fun setAutoCompleteTextSearchFocus(autoCompleteTextSearchFocus: Boolean) {
        this.autoCompleteTextSearchFocus = autoCompleteTextSearchFocus
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    /**
     * Sets up listeners only; the text watcher is created here but does nothing until
     * setAddTextWatcher attaches it.
     */
    fun init() {
        visibility = View.GONE
        autoCompleteTextSearch?.threshold = 1
        autoCompleteTextSearchTextWathcer = object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Text set while unfocused, such as a restored query, does not start a load.
                if(!isHasFocus) return

                try{
                    if (s.toString().isEmpty()) {
                        searchBarRightIcon(R.drawable.primary_rounded_corner_searchview, -1, R.drawable.ic_searchview_search,false)
                        loadData()
                    }else {
                        searchBarRightIcon(R.drawable.primary_rounded_corner_searchview, -1,R.drawable.ic_close,true)
                        loadData(s.toString())
                    }
                }catch (e:WindowManager.BadTokenException){
                    e.printStackTrace()
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }

        autoCompleteTextSearch?.setTextIsSelectable(false)
        autoCompleteTextSearch?.setOnItemClickListener { parent, view, position, id ->
                if (autoCompleteTextSearch?.text.toString() != resources.getString(R.string.error_message)) {
                        hideKeyboard()
                        isHasFocus = false
                        setClearFocus()

                        // The event uses the first suggestion whose title equals the field text.
                        // If none matches, focus is still cleared but no event is posted.
                        for (suggestion in titleSuggestData){
                            if(suggestion.title == autoCompleteTextSearch?.text.toString()){
                                EventBus.getDefault().post(
                                    AuctionSearchEvent(
                                        type = auctionType,
                                        make = suggestion.filter?.make,
                                        model = suggestion.filter?.model
                                    )
                                )

                                break
                            }
                        }
                }
                else {
                        autoCompleteTextSearch?.setText(editMessage)
                        // A null editMessage leaves the field empty with the cursor at 0.
                        autoCompleteTextSearch?.setSelection(editMessage?.length ?: 0)
                }
        }

        autoCompleteTextSearch?.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                        isHasFocus = true

                        if (autoCompleteTextSearch?.text?.length!! > 0) {
                                searchBarRightIcon(R.drawable.primary_rounded_corner_searchview, -1, R.drawable.ic_close,true)

                                // With non-empty text, suggestions are reloaded only when more
                                // than one title is cached, so a single cached title or the
                                // placeholder alone is left as is.
                                if (listTitleTemp.size > 1) {
                                        loadData(autoCompleteTextSearch?.text?.toString())
                                }
                        }
                        else {
                                searchBarRightIcon(R.drawable.primary_rounded_corner_searchview, -1, R.drawable.ic_searchview_search,false)
                                loadData()
                        }
                }
                else {
                        // On focus loss the bar switches to its unfocused style and keeps the
                        // search icon shown.
                        searchBarRightIcon(R.drawable.rounded_corner_searchview, Color.parseColor("#F0F1F6"), R.drawable.ic_searchview_search,true)
                }
        }

        autoCompleteTextSearch?.onRightDrawableClicked {
                // Order matters: clearText runs while isHasFocus is still true, so an attached
                // watcher loads all suggestions. Focus and isHasFocus are then cleared, so
                // auctionsSearchFilter will not reopen the dropdown. The event carries only the
                // type, with no make or model.
                if (isHasFocus) {
                        hideKeyboard()
                        clearText()
                        setClearFocus()
                        isHasFocus = false
                        searchBarRightIcon(R.drawable.rounded_corner_searchview, Color.parseColor("#F0F1F6"), R.drawable.ic_searchview_search,true)
                        EventBus.getDefault().post(AuctionSearchEvent(type = auctionType))
                }
        }
        
        auctionSearchPresenter = AuctionSearchPresenter(this)
    }

    fun loadData(searchText: String? = null) {
        // The placeholder text is never sent as a query. editMessage stores the query, which is
        // null for the unfiltered list.
        if (searchText != resources.getString(R.string.error_message)) {
            editMessage = searchText
            if(auctionType == "partner_search"){
                auctionSearchPresenter?.getAuctionsFilter(searchText, groupId)
            }else {
                auctionSearchPresenter?.getAuctionsFilter(searchText)
            }
        }
    }

    fun initView(type: String, groupId: String? = null)
    {
        auctionType = type
        this.groupId = groupId
        // On the home screen the field is inert and the container click only tracks and posts the
        // type. The early return keeps partnerSort hidden.
        if(auctionType == "home_search") {

            autoCompleteTextSearch?.isEnabled = false
            autoCompleteTextSearch?.isFocusable = false
            autoCompleteTextSearch?.isFocusableInTouchMode = false
            autoCompleteTextSearch?.isClickable = false

            searchContainer?.setOnClickListener {
                GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_HOME_SEARCH, null, hashMapOf("Company_id" to UserHelper.getUserContact()?.activeGroupId))

                EventBus.getDefault().post(AuctionSearchEvent(auctionType))
            }

            return
        }

        partnerSort?.visibility = View.VISIBLE
        partnerSort?.initType(auctionType)
    }

    // A tap on the right compound drawable invokes onClicked; other taps reload the suggestions.
    fun EditText.onRightDrawableClicked(onClicked: (view: EditText) -> Unit) {
        this.setOnTouchListener { v, event ->
                var hasConsumed = false

                if (v is EditText) {
                        // The right icon's hit zone covers the drawable plus right padding: for a
                        // width of 400 and totalPaddingRight of 60, x ≥ 340. Every event in that
                        // zone is consumed, and events elsewhere return false so normal editing
                        // continues.
                        if (event.x >= v.width - v.totalPaddingRight) {
                                if (event.action == MotionEvent.ACTION_UP) {
                                        onClicked(this)
                                }
                                hasConsumed = true
                        }else {
                                if (event.action == MotionEvent.ACTION_UP) {
                                        if (autoCompleteTextSearch?.text?.isEmpty() == true) {
                                                loadData()
                                        }else {
                                                loadData(autoCompleteTextSearch?.text?.toString())
                                        }
                                }
                        }
                }
                hasConsumed
        }
    }

    fun showAllUnSuggestData() {
        var adapter: ArrayAdapter<String>? = null
        // A new adapter over listTitleTemp is set on every call, so the dropdown always shows the
        // latest titles.
        if (context != null) adapter = ArrayAdapter(context, R.layout.search_item, listTitleTemp).also { it.notifyDataSetChanged() }
        autoCompleteTextSearch?.setAdapter(adapter)
        autoCompleteTextSearch?.showDropDown()
    }

    fun setSearchFocus(isFocus: Boolean)
    {
        // Same field as setAutoCompleteTextSearchFocus; it is only stored and read through the
        // getter.
        autoCompleteTextSearchFocus = isFocus
    }

    fun setClearFocus() {
        autoCompleteTextSearch?.clearFocus()
    }

    fun setAddTextWatcher() {
        // Does nothing before init(), since the watcher is created there.
        autoCompleteTextSearchTextWathcer?.let { autoCompleteTextSearch?.addTextChangedListener(it) }
    }

    fun setRemoveTextWatcher() {
        autoCompleteTextSearchTextWathcer?.let { autoCompleteTextSearch?.removeTextChangedListener(it) }
    }

    fun clearText() {
        autoCompleteTextSearch?.text?.clear()
    }

    fun hideKeyboard() {
        val activity = DeviceUtil.scanForActivity(context)
        DeviceUtil.hideSoftKeyboard(activity)
    }

    fun setFrameBg(colorRes: Int) {
        searchContainer?.setBackgroundResource(colorRes)
    }

    override fun auctionsSearchFilter(filterSuggest: List<FilterReturnObject>?) {
        // Both lists are cleared first, so a null result empties them. For example, 3 results give
        // 3 titles, and 0 results while focused give one placeholder title and no matching
        // suggestion object.
        titleSuggestData.clear()
        listTitleTemp.clear()
        if (filterSuggest != null) {
            titleSuggestData.addAll(filterSuggest)
            for (filterObj in filterSuggest){
                listTitleTemp.add(filterObj.title.toString())
            }

        }

        // Results that arrive after focus is lost update the lists but open no dropdown.
        if (isHasFocus) {
            if (listTitleTemp.size == 0) {
                listTitleTemp.add(resources.getString(R.string.error_message))
            }
            showAllUnSuggestData()
        }
    }

    private fun searchBarRightIcon(frameBg: Int,searchBg:Int, icon: Int, isDisplay: Boolean) {
        frameLayout?.setBackgroundResource(frameBg)
        autoCompleteTextSearch?.setBackgroundColor(searchBg)
        // With isDisplay false the right drawable is removed, so the bar shows no clear icon.
        autoCompleteTextSearch?.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isDisplay) icon else 0, 0)
    }
}
