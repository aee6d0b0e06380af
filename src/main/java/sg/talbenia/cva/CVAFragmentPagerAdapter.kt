/*
 * Serves a fixed, prebuilt list of fragments to a ViewPager2: the page count is the list size and
 * each position returns its stored instance.
 */
package sg.talbenia.cva

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CVAFragmentPagerAdapter(fragmentActivity: FragmentActivity,
                              var fragments: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
