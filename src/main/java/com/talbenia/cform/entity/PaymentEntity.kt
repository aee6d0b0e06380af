/*
 * Holds one mutable payment field, where displayName is typed Any rather than String.
 */
package com.talbenia.cform.entity

class PaymentEntity(
    var displayName: Any,
    var type: String,
    var prefix: String?,
    var value: String?
)
