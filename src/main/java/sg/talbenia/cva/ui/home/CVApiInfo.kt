/*
 * Immutable snapshot of one request's state, replaced through copy. state defaults to -1, which
 * matches no ViewState value.
 */
package sg.talbenia.cva.ui.home

import sg.talbenia.lib_network.lead.BaseResultEntity

data class CVApiInfo<T>(
    //CVA API response entity
    val cvaResultEntity: BaseResultEntity<T>? = null,
    val loading: Boolean = false,
    val error: Throwable? = null,
    val state: Int = -1,
    val statusName: String? = null,
)
