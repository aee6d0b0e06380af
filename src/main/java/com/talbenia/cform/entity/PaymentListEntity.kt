/*
 * Holds one read-only payment list entry, with its visibility flag and a nested TypeConfig.
 */
package com.talbenia.cform.entity

data class PaymentListEntity(
    val display_name: String,
    val id: Int,
    val name: String,
    val type: String,
    val type_config: TypeConfig,
    val value: String,
    val visible: Boolean
)
