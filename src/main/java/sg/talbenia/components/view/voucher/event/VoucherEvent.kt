/*
 * Holds one optional voucher entity, which defaults to null when omitted.
 */
package sg.talbenia.components.view.voucher.event

import sg.talbenia.components.view.voucher.VoucherListEntity

class VoucherEvent (
    val voucherEntity: VoucherListEntity.VoucherEntity? = null
)
