/*
 * Contract for fragments shown as titled pages that can be shown, refreshed and queried.
 */
package sg.talbenia.dealers.ui.leads.booking

import androidx.fragment.app.Fragment

interface SimpleFragmentInterface {
    fun getFragment(): Fragment
    fun getTitle(): String
    fun onShow()
    fun onRefresh()
    fun onQueryUpdate(popularCategory: String) {}
}
