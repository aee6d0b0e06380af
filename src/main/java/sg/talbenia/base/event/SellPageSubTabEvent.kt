/*
 * Carries a status name plus mutable refresh, toast, toast detail and scroll-to-top values, all
 * defaulting to off or null.
 */
package sg.talbenia.base.event

class SellPageSubTabEvent(val statusName: String?, var isRefresh: Boolean = false,
                          var isToast: Boolean = false, var detailToast: String? = null,
                          var isScrollTop: Boolean = false)
