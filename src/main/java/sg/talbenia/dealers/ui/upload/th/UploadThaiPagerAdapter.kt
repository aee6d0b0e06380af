/*
 * Serves a fixed fragment list to a ViewPager by position, where only the current page is resumed
 * and the page count follows the list's current size.
 */
package sg.talbenia.dealers.ui.upload.th

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class UploadThaiPagerAdapter(var fm: FragmentManager, var fragments: MutableList<Fragment>) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
