/*
 * Shows an auction's metadata in a DetailMetadataNewView fed through EventBus. init sets the title
 * and registers; the sticky CarMetaDataEvent then reaches getData on the main thread, which
 * switches the view to detail mode and loads the auction and inventory.
 */
package sg.talbenia.dealers.ui.auction.detail.meta

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.ui.auction.detail.DetailMetadataNewView
import sg.talbenia.dealers.ui.auction.detail.meta.event.CarMetaDataEvent

/**
 * The full metadata list of a (v1) auction and its car. The data arrives as a sticky event, not
 * an intent extra.
 */
open class CarMetaDataActivity : BaseActivity() {

    @JvmField
    var metadataView: DetailMetadataNewView? = null

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun getData(event: CarMetaDataEvent) {
        // The safe calls skip the load if metadataView is unbound. getData doesn't remove the
        // sticky event, so the event stays posted for later registrations.
        metadataView?.setDetail(true)
        metadataView?.loadData(event.auction, event.inventory)
    }

    open fun init() {
        title?.setText(R.string.detail_metadata_title)
        // Registering hands over the latest sticky CarMetaDataEvent at once, so metadataView must
        // be bound first. This must run once per instance, because EventBus rejects registering
        // the same subscriber twice.
        EventBus.getDefault().register(this)
    }
}
