/*
 * Implements the guide library's visibility callbacks so that only the dismiss callback writes to
 * DefaultConfig.
 */
package sg.talbenia.dealers.ui.home

import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.guideview.GuideBuilder

/**
 * Dismissing the insurance guide on the seller home saves "guide_Insurance" as false, so it shows
 * only once.
 */
class SellerHomeGuideVisibilityListener : GuideBuilder.OnVisibilityChangedListener {
    /**
     * Nothing is stored when the guide appears; the flag changes only once the user closes it.
     */
    override fun onShown() {}

    override fun onDismiss() {
        DefaultConfig.saveGuideInsurance(DefaultConfig.GUIDE_INSURANCE, false)
    }
}
