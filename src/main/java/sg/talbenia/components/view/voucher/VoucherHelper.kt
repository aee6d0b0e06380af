/*
 * Keeps each lead's chosen vouchers as one JSON list in SPUtils, under "voucher_" plus the lead
 * ID; e.g. lead 42 uses key voucher_42. Saves and removals read the stored list, change it and
 * write it back under saveLock, then post RefreshVoucherList so listeners reload. A null lead ID
 * or voucher makes the changing methods return without posting.
 */
package sg.talbenia.components.view.voucher

import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.store.SPUtils
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.components.view.voucher.event.RefreshVoucherList

object VoucherHelper {
    private const val VOUCHER = "voucher_"
    /**
     * Locks are always taken saveLock first, then accessLock inside getVoucher, never the reverse.
     */
    private val saveLock = Any()
    private val accessLock = Any()

    @JvmStatic
    fun getVoucher(leadId: String?): SaveVoucherEntity? {
        var entity: SaveVoucherEntity? = null
        leadId?.let {
            synchronized(accessLock) {
                val voucher = SPUtils.getString((VOUCHER + leadId), null)
                if (!voucher.isNullOrEmpty()) {
                    entity = JsonHelper.parse(voucher, SaveVoucherEntity::class.java)
                }
            }
        }
        return entity
    }

    @JvmStatic
    fun saveVoucher(leadId: String?, voucherEntity: VoucherListEntity.VoucherEntity?) {
        if (null == leadId || null == voucherEntity) {
            return
        }
        synchronized(saveLock) {
            val oldVoucher = getVoucher(leadId)
            var voucherList: ArrayList<VoucherListEntity.VoucherEntity>? = null
            if (null != oldVoucher) {
                voucherList = oldVoucher.voucherList
                // Vouchers are deduplicated by id; one already present leaves storage untouched,
                // though the refresh event is still posted.
                if (voucherList.none { it.id == voucherEntity.id }) {
                    voucherList.add(voucherEntity)
                    val savedVouchers = SaveVoucherEntity(voucherList)
                    SPUtils.setString((VOUCHER + leadId), JsonHelper.serialize(savedVouchers))
                }
            } else {
                val savedVouchers = SaveVoucherEntity(arrayListOf(voucherEntity))
                SPUtils.setString((VOUCHER + leadId), JsonHelper.serialize(savedVouchers))
            }
        }
        EventBus.getDefault().post(RefreshVoucherList())
    }

    @JvmStatic
    fun removeVoucherItem(leadId: String?, voucherEntity: VoucherListEntity.VoucherEntity?) {
        if (null == leadId || null == voucherEntity) {
            return
        }
        synchronized(saveLock) {
            val oldVoucher = getVoucher(leadId)
            if (null != oldVoucher) {
                // Matches by id, then removes the stored instance, so a different object with the
                // same id still removes the saved one; no match writes nothing.
                val oldVoucherEntity = oldVoucher.voucherList.firstOrNull { it.id == voucherEntity.id }
                oldVoucherEntity?.let {
                    val voucherList = oldVoucher.voucherList
                    voucherList.remove(oldVoucherEntity)
                    SPUtils.setString((VOUCHER + leadId), JsonHelper.serialize(SaveVoucherEntity(voucherList)))
                }
            }
        }
        EventBus.getDefault().post(RefreshVoucherList())
    }

    @JvmStatic
    fun clearVoucher(leadId: String?) {
        if (null == leadId) {
            return
        }
        // Drops the lead's whole list without taking a lock.
        SPUtils.remove((VOUCHER + leadId))
        EventBus.getDefault().post(RefreshVoucherList())
    }
}
