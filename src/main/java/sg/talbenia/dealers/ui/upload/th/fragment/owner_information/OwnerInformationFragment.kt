package sg.talbenia.dealers.ui.upload.th.fragment.owner_information

import android.widget.Toast
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.dealers.models.VehicleSource
import sg.talbenia.dealers.ui.upload.auction.data.thai.ThaiAuctionUploadEntity
import sg.talbenia.dealers.ui.upload.th.event.DealerInformationEvent
import sg.talbenia.dealers.ui.upload.th.event.SwitchFragmentEvent

/**
 * Second step of the Thai upload: the owner side of the shared entity. Its next button saves the
 * auction (create, or update when editing) before the photo step.
 */
open class OwnerInformationFragment : Fragment(), OwnerInformationView {

    var isEditable = false
    var thaiAuctionUploadEntity: ThaiAuctionUploadEntity? = null
    val vehicleSources: MutableList<VehicleSource> = ArrayList()

    private var presenter: OwnerInformationPresenter? = null

    fun setData(isEditable: Boolean, thaiAuctionUploadEntity: ThaiAuctionUploadEntity) {
        this.isEditable = isEditable
        this.thaiAuctionUploadEntity = thaiAuctionUploadEntity
    }

    fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        presenter = OwnerInformationPresenter(this)
        presenter?.getVehicleSources()
    }

    fun submit() {
        EventBus.getDefault().post(SwitchFragmentEvent(true))
    }

    /**
     * A dealer picked in the user search becomes the owner the auction is created on behalf of.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDealerInformationEvent(event: DealerInformationEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        event.dealer?.value?.let { thaiAuctionUploadEntity?.selectedDealerOnBehalf = it }
    }

    override fun loadVehicleSources(vehicleSources: List<VehicleSource>) {
        this.vehicleSources.clear()
        this.vehicleSources.addAll(vehicleSources)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun showLoading() {}
    override fun dismissLoading() {}
    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun showEmptyState() {}
}
