/*
 * Adds read helpers to LeadDetailEntity that build display lists from its rows.
 */
package sg.talbenia.lib_network.lead.entity

/**
 * Keeps visible data rows in order and then appends visible payment_data rows, skipping an
 * offer_price row whose value is null or empty; e.g. data [a visible, offer_price visible with
 * null value, b hidden] plus payment [p visible] gives [a, p].
 */
fun LeadDetailEntity.getCarDetailList(): List<Data> {
    val detailList: ArrayList<Data> = arrayListOf<Data>()
    for (data in data) {
        if (data.visible) {
            if (data.name == "offer_price") {
                if (data.value.isNullOrEmpty()) {
                    continue
                }
            }
            detailList.add(data)
        }
    }

    payment_data?.let { paymentDataList ->
        for (data in paymentDataList) {
            if (data.visible) {
                detailList.add(data)
            }
        }
    }
    return detailList
}

fun LeadDetailEntity.getOffer(): List<Data> {
    val offerList: ArrayList<Data> = arrayListOf()
    // Builds three fixed rows, Offer Price, Offer Date and Status, ignoring the entity's contents,
    // in a new list on each call.
    val price = Data("Offer Price", null, null, null, null, "", true, null)
    val date = Data("Offer Date", null, null, null, null, "", true, null)
    val status = Data("Status", null, null, null, null, "", true, null)
    offerList.add(price)
    offerList.add(date)
    offerList.add(status)
    return offerList
}

/**
 * Returns payment_data itself, unfiltered, so hidden rows stay included.
 */
fun LeadDetailEntity.getPaymentDetails(): List<Data> {
    return payment_data
}
