// Replaces the backend's TH/ID/MY auction endpoints beyond the listing: filter options, bid history (v1), MY seller auctions and bid approval.
package backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.TimeZone

private const val V1 = "/api/v1/mobile"
private const val V2 = "/api/v2/mobile"

/** The ranges and choices the country's auctions of one status offer, in the shape FilterOptionObject reads. */
private fun filterOptions(c: Call, status: String): Reply {
    val list = st.auctions.filter { it.s("country_code") == c.user().s("country") && it.s("status_name") == status }
    fun range(name: String, value: (JsonObject) -> Int?) = list.mapNotNull(value).let {
        json("name" to name, "display_name" to name, "type" to "range", "values" to json("min" to (it.minOrNull() ?: 0), "max" to (it.maxOrNull() ?: 0)))
    }
    val categories = list.groupBy { it.s("source") }.map { (k, v) -> json("title" to k, "value" to k, "count" to v.size) }
    val orders = listOf("time_start_desc", "current_amount_asc", "current_amount_desc").map { json("title" to it, "value" to it) }
    return payload(listOf(
        range("manufacture_year") { it.s("manufacture_year")?.toIntOrNull() },
        range("current_amount") { st.currentAmount(it).toInt() },
        range("mileage") { it.s("mileage")?.toIntOrNull() },
        json("name" to "quick_category_tags", "display_name" to "Categories", "type" to "multiselect", "values" to categories),
        json("name" to "order_by", "display_name" to "Order by", "type" to "select", "values" to orders)))
}

/** The caller's bids: "active" auctions still open, "ended" ones by outcome (pending award, awarded to the caller, lost). */
private fun history(c: Call): Reply {
    val me = c.user().s("id")!!
    val mine = st.auctions.filter { a -> me in st.bidderIds(a) }
    val list = if (c.query["tag"] == "active") mine.filter { it.s("status_name") == "auctions-active" || it.s("status_name") == "auctions-preview" }
    else mine.filter { it.s("status_name") != "auctions-active" && it.s("status_name") != "auctions-preview" }.filter { a ->
        when (c.query["status"]) {
            "pending" -> a.s("status_name") == "auctions-ended"
            "awarded" -> a.s("status_name") == "auctions-awarded" && a.s("awarded_user_id") == me
            "lost" -> a.s("status_name") == "auctions-awarded" && a.s("awarded_user_id") != me
            else -> true
        }
    }
    val account = floorStockAccount(c.user())
    // The v1 history sends its times as epoch seconds, the city as an object, and the caller's floor-stock account with each car.
    return paged(c, list.sortedByDescending { it.s("time_end") }) { a ->
        st.auctionView(a, me).apply {
            listOf("time_start", "time_end").forEach { k -> s(k)?.let { addProperty(k, Instant.parse(it).epochSecond.toString()) } }
            account?.let { add("floorstock_group_info", it) }
            a.s("city")?.let { add("city", json("display_name" to it)) }
        }
    }
}

/** A preview auction offering purchase now is bought at its price by a user with quota left; it leaves the lists as awarded to the buyer. */
private fun priorityPurchase(c: Call): Reply {
    val user = c.user()
    val a = st.auction(c.arg("auction_id"))
    if (a.s("country_code") != user.s("country")) throw ApiError(404, "Auction not found.")
    if (a.s("status_name") != "auctions-preview" || a.get("allow_purchase_now")?.asBoolean != true) throw ApiError(422, "This auction cannot be purchased now.")
    if (c.arg("amount")?.toBigDecimalOrNull()?.compareTo(a.get("purchase_price").asBigDecimal) != 0) throw ApiError(422, "The amount must be the purchase price.")
    val quota = user.get("purchase_now_quota")?.asInt ?: 0
    if (quota <= 0) throw ApiError(422, "You have no priority purchase left.")
    user.addProperty("purchase_now_quota", quota - 1)
    a.addProperty("status_name", "auctions-awarded")
    a.addProperty("awarded_user_id", user.s("id"))
    return payload(json("auction" to st.auctionView(a, user.s("id"))))
}

private val sellerTabs = mapOf("live" to listOf("auctions-active"), "pending" to listOf("auctions-preview", "auctions-ready"),
    "ended" to listOf("auctions-ended"), "completed" to listOf("auctions-awarded", "auctions-rejected"))

/** An ISO time of the store in the seller lists' shape: "yyyy-MM-dd HH:mm:ss" in the zone the app's DateUtil reads it with. */
private fun sellerTime(iso: String?) = iso?.let {
    val parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it)
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("Asia/Singapore") }.format(parsed)
}

/** An auction as the MY seller lists read it (AuctionV2SellerData): the status as an object, the start and end in the lists' time shape. */
private fun Call.sellerView(a: JsonObject) = st.auctionView(a, user().s("id")).apply {
    add("status", json("name" to a.s("status_name"), "display_name" to a.s("status_name")!!.removePrefix("auctions-").replaceFirstChar { it.uppercase() }))
    listOf("time_start", "time_end").forEach { addProperty(it, sellerTime(a.s(it))) }
}

/** The seller's ended auction whose highest bid is the one named, for accepting or rejecting it. */
private fun Call.ownHighestBid(): JsonObject {
    val a = st.auction(arg("auction_id"))
    if (a.s("seller_id") != user().s("id")) throw ApiError(403, "This is not your auction.")
    if (a.s("status_name") != "auctions-ended") throw ApiError(422, "Only an ended auction's bid can be accepted or rejected.")
    val highest = a.getAsJsonArray("bids").map { it.asJsonObject }.maxByOrNull { it.get("amount").asBigDecimal }
    if (highest?.s("id") != arg("bid")) throw ApiError(422, "Only the highest bid can be accepted or rejected.")
    return a
}

private fun Call.bidDecision(a: JsonObject) = Reply(200, json("success" to json("message" to "OK"), "data" to sellerView(a)))

val thRoutes = listOf(
    Route("GET", "$V1/auctions/{id}/bids") { c ->
        val a = st.auction(c.arg("id"))
        if (a.s("country_code") != c.user().s("country")) throw ApiError(404, "Auction not found.")
        payload(st.auctionView(a, c.user().s("id")).get("bids"))
    },
    Route("GET", "$V2/sellers/auctions/{tab}") { c ->
        val statuses = sellerTabs[c.arg("tab")] ?: throw ApiError(404, "Not found.")
        val list = st.auctions.filter { it.s("seller_id") == c.user().s("id") && it.s("status_name") in statuses }
        paged(c, list) { c.sellerView(it) }
    },
    Route("GET", "$V2/sellers/auctions/{id}/related") { c ->
        val a = st.auction(c.arg("id"))
        payload(st.auctions.filter { it !== a && it.s("seller_id") == a.s("seller_id") && it.s("licence_plate_number") == a.s("licence_plate_number") }
            .map { c.sellerView(it) })
    },
    Route("PUT", "$V2/dealers/bids/{bid}/accept") { c ->
        val a = c.ownHighestBid()
        val fee = c.arg("agent_fee")?.toBigDecimalOrNull() ?: throw ApiError(422, "The agent fee field is required.")
        if (fee.signum() < 0 || fee > st.currentAmount(a)) throw ApiError(422, "The agent fee must be between 0 and the highest bid.")
        a.addProperty("status_name", "auctions-awarded")
        a.addProperty("agent_fee", fee)
        a.addProperty("awarded_user_id", a.getAsJsonArray("bids").map { it.asJsonObject }.first { it.s("id") == c.arg("bid") }.s("user_id"))
        c.bidDecision(a)
    },
    Route("PUT", "$V2/dealers/bids/{bid}/reject") { c ->
        val a = c.ownHighestBid()
        a.addProperty("status_name", "auctions-rejected")
        c.bidDecision(a)
    },
    Route("POST", "$V2/dealers/auctions/priority-purchase") { c -> priorityPurchase(c) },
    Route("GET", "$V2/dealers/auctions/live/filter-options") { c -> filterOptions(c, "auctions-active") },
    Route("GET", "$V2/dealers/auctions/preview/filter-options") { c -> filterOptions(c, "auctions-preview") },
    Route("GET", "$V1/history") { c -> history(c) }
)
