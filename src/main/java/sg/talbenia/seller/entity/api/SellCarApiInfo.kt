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
    // Callers name the result `data` and the flag `isLoading` as well; these forms keep the rest as is.
    fun copy(data: BaseResultEntity<T>?, loading: Boolean = this.loading, isLoading: Boolean = loading, error: Throwable? = this.error, state: Int = this.state, statusName: String? = this.statusName) =
        SellCarApiInfo(data, isLoading, error, state, statusName)

    fun copy(isLoading: Boolean, error: Throwable? = this.error, state: Int = this.state, statusName: String? = this.statusName) =
        SellCarApiInfo(leadStatusResultEntity, isLoading, error, state, statusName)
}
