/*
 * Holds a RecyclerView backed by a FastItemAdapter of CheckboxItem and keeps a private copy of the
 * user's current preferences. init wires the list after binding. loadData replaces the stored
 * copy, and the edit click serialises that copy to JSON and opens PrefsActivity_ for a result
 * under ProfileActivity.REQUEST_EDIT_PREFS.
 */
package sg.talbenia.dealers.ui.profile.personal

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.UiThread
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.adapters.CheckboxItem
import sg.talbenia.dealers.models.objects.PreferencesTemplate
import sg.talbenia.dealers.ui.profile.ProfileActivity
import sg.talbenia.dealers.ui.profile.personal.prefs.PrefsActivity_

@EViewGroup(R.layout.view_profile_preferences)
open class ProfilePreferencesView : LinearLayout {

    @ViewById
    @JvmField
    var recyclerView: RecyclerView? = null

    /**
     * This list is owned by the view: loadData copies entries into it instead of keeping the
     * caller's list, so later edits to that list do not show up here.
     */
    private var userCurrPrefsList : ArrayList<PreferencesTemplate> = ArrayList()

    private var preferenceAdapter: FastItemAdapter<CheckboxItem> = FastItemAdapter()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    @AfterViews
    fun init() {
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView!!.layoutManager = linearLayoutManager
        recyclerView!!.adapter = preferenceAdapter
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        recyclerView!!.isNestedScrollingEnabled = false
    }

    @UiThread
    fun loadData(userCurrentPrefsList: List<PreferencesTemplate>?){
        userCurrPrefsList.clear()
        userCurrPrefsList.addAll(userCurrentPrefsList!!)
    }

    /**
     * The editor receives whatever loadData last stored, as one JSON string from JsonHelper. It is
     * empty if loadData was never called.
     */
    @Click
    fun onEditPreferencesClicked(){
        // Request code for the preferences screen result
        PrefsActivity_
                .intent(context)
                .userPrefsString(JsonHelper.serialize(userCurrPrefsList))
                .startForResult(ProfileActivity.REQUEST_EDIT_PREFS)
                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

}
