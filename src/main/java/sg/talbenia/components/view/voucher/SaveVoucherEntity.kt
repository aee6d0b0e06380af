/*
 * Serialisable wrapper for the vouchers stored per lead as JSON.
 */
package sg.talbenia.components.view.voucher

class SaveVoucherEntity(var voucherList: ArrayList<VoucherListEntity.VoucherEntity>)
