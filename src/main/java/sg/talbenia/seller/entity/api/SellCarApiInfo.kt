package sg.talbenia.seller.entity.api

import sg.talbenia.lib_network.lead.BaseResultEntity

/**
 * All fields have defaults; the default state -1 matches no ViewState number.
 */
data class SellCarApiInfo<T>(
    val leadStatusResultEntity: BaseResultEntity<T>? = null,
    val loading: Boolean = false,
    val error: Throwable? = null,
    val state: Int = -1,
    val statusName: String? = null,

){
    
}
