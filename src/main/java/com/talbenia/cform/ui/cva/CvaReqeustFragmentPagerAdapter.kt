/*
 * Shows a given list of fragments in a ViewPager2, one page per fragment, in list order.
 */
package com.talbenia.cform.ui.cva

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CvaReqeustFragmentPagerAdapter(fragmentActivity: FragmentActivity, var fragments: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance itself, so position must be below fragments.size.
        return fragments[position]
    }

}
