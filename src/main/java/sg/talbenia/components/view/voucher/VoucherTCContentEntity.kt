/*
 * Holds one section: an optional title, optional lines and whether bullets show.
 */
package sg.talbenia.components.view.voucher

class VoucherTCContentEntity(val title: String?, val content: List<String>?, val isDisplay: Boolean = false)
