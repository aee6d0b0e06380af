/*
 * Pager adapter that gets each page's fragment and tab title from a SimpleFragmentInterface, kept
 * in list order.
 */
package sg.talbenia.dealers.ui.leads

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the other attached
 * pages stay started.
 */
class SimplePagerAdapter(var fm: FragmentManager, var fragments: ArrayList<SimpleFragmentInterface>)
    : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return fragments.get(position).getFragment()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragments.get(position).getTitle()
    }
}
