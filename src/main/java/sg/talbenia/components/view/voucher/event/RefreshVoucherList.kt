/*
 * Memberless class whose instances carry no data beyond their type.
 */
package sg.talbenia.components.view.voucher.event

class RefreshVoucherList
