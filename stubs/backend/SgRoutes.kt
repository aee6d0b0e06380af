// Replaces the SG dealer endpoints of the API hosts: follows, max / snap-it / closed bids, make-model suggestions, reviews, dealer profiles and floor-stock financing cases.
package backend

import com.google.gson.JsonObject
import java.math.BigDecimal

private const val V1 = "/api/v1/mobile"
private const val V2 = "/api/v2/mobile"

/** What the SG dealer endpoints keep beside the auctions: followed ids, max / snap-it bids and closed bids by user id, reviews. */
class SgStore {
    val follows = HashMap<String, MutableSet<String>>()
    val maxBids = HashMap<String, MutableMap<String, BigDecimal>>()
    val snapIts = HashMap<String, MutableMap<String, BigDecimal>>()
    val closedBids = ArrayList<JsonObject>()
    val reviews: MutableList<JsonObject> by lazy { st.seed.getAsJsonArray("sg_reviews").map { it.asJsonObject }.toMutableList() }
}
val SgState get() = st.store(::SgStore)

private fun Call.amount(): BigDecimal = need("amount").trim().toBigDecimalOrNull() ?: throw ApiError(422, "The amount must be a number.")

private fun followed(user: JsonObject) = SgState.follows.getOrPut(user.s("id")!!) { LinkedHashSet() }

/** The followed auctions of the caller's country, as the follow list shows them. */
private fun followList(user: JsonObject) = followed(user).map { st.auction(it) }.filter { it.s("country_code") == user.s("country") }

/** The auction as the viewer sees it, with the viewer's max bid and snap-it bid. */
private fun view(a: JsonObject, user: JsonObject): JsonObject = st.auctionView(a, user.s("id")).apply {
    val id = user.s("id")!!
    add("active_max_bid", SgState.maxBids[a.s("id")]?.get(id)?.let { json("amount" to it, "user_id" to id) })
    add("snap_it_bids", SgState.snapIts[a.s("id")]?.let { bids -> json(*bids.map { (u, v) -> u to json("amount" to v, "result" to "pending") }.toTypedArray()) })
}

/** A live open auction of the caller's country, on which the caller may bid. */
private fun biddable(c: Call, user: JsonObject): JsonObject {
    val a = st.auction(c.need("auction_id"))
    if (!st.isLive(a)) throw ApiError(422, "This auction is not open for bidding.")
    if (a.s("country_code") != user.s("country")) throw ApiError(403, "You are not allowed to bid on this auction.")
    return a
}

/** An amount at least the next bid and on the increment's steps from the start price. */
private fun checkStep(a: JsonObject, amount: BigDecimal) {
    val minimum = if (a.getAsJsonArray("bids").size() == 0) a.get("start_price").asBigDecimal else st.currentAmount(a) + a.get("bid_increment").asBigDecimal
    if (amount < minimum) throw ApiError(422, "The amount must be at least $minimum.")
    if ((amount - a.get("start_price").asBigDecimal).remainder(a.get("bid_increment").asBigDecimal).signum() != 0)
        throw ApiError(422, "The amount must go up in steps of ${a.get("bid_increment").asBigDecimal}.")
}

/** A max bid bids for its owner at once when someone else leads, one increment at a time up to its amount. */
private fun autoBid(a: JsonObject, user: JsonObject) {
    val max = SgState.maxBids[a.s("id")]?.get(user.s("id")) ?: return
    val leader = a.getAsJsonArray("bids").map { it.asJsonObject }.maxByOrNull { it.get("amount").asBigDecimal }?.s("user_id")
    if (leader == user.s("id")) return
    val next = if (leader == null) a.get("start_price").asBigDecimal else st.currentAmount(a) + a.get("bid_increment").asBigDecimal
    if (next <= max) st.placeBid(a, user, next.toPlainString())
}

private fun reviewView(r: JsonObject): JsonObject {
    val reviewer = st.user(r.s("reviewer_id"))
    val auction = r.s("auction_id")?.let { id -> st.auctions.firstOrNull { it.s("id") == id } }
    return json("id" to r.s("id"), "type" to r.s("type"), "text" to r.s("text"), "created_at_timestamp" to r.s("created_at_timestamp"),
        "reviewer" to reviewer?.let { json("id" to it.s("id"), "name" to it.s("name")) },
        "reviewee" to st.user(r.s("user_id"))?.let { json("id" to it.s("id"), "name" to it.s("name")) },
        "auction" to auction?.let { json("title" to it.s("title")) })
}

/** The user's reviews counted, with the average scores of the ratings given to it (0 without any). */
fun reviewCount(userId: String?): JsonObject {
    val mine = SgState.reviews.filter { it.s("user_id") == userId }
    val ratings = HomeState.pendingReviews.filter { it.s("reviewee_id") == userId && it.has("ratings") }.map { it.o("ratings") }
    fun average(values: List<Double>) = if (values.isEmpty()) 0.0 else values.average()
    val scores = listOf("price_satisfaction", "service_and_manner", "timeliness").associateWith { k -> average(ratings.map { it.get(k).asDouble }) }
    return json("total_review" to mine.size, "total_reviewer" to mine.map { it.s("reviewer_id") }.toSet().size,
        "positive" to mine.count { it.s("type") == "positive" }, "negative" to mine.count { it.s("type") == "negative" },
        *scores.toList().toTypedArray(), "average_rating" to average(ratings.flatMap { r -> scores.keys.map { r.get(it).asDouble } }))
}

private const val FLOOR_STOCK = "/api/v1/floor-stock/cases/dealer/sg"

/** The user's floor-stock financing account (group info id, activated or not), if the dealer has one. */
fun floorStockAccount(user: JsonObject): JsonObject? = st.seed.getAsJsonObject("floor_stock_accounts")?.getAsJsonObject(user.s("id"))

/** The awarded car a floor-stock case is asked for: won by the caller, on its transaction, asking at most the purchase price. */
private fun Call.financedAuction(): JsonObject {
    val a = st.auction(need("auction_id"))
    if (a.s("status_name") != "auctions-awarded" || a.s("awarded_user_id") != user().s("id")) throw ApiError(422, "This car was not awarded to you.")
    if (a.getAsJsonArray("transactions")?.none { it.asJsonObject.s("id") == arg("transaction_id") } != false) throw ApiError(422, "The transaction is not this car's.")
    val requested = need("requested_financing_amount").toBigDecimalOrNull() ?: throw ApiError(422, "The requested financing amount must be a number.")
    if (requested > a.get("purchase_price").asBigDecimal) throw ApiError(422, "The financing asked exceeds the purchase price.")
    return a
}

private fun JsonObject.applyFinancing() {
    addProperty("has_applied_genie_financing", true)
    addProperty("applied_genie_financing_at", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date()))
}

val sgRoutes = listOf(
    Route("GET", "$V2/dealers/auctions/follow-list") { c -> payload(followList(c.user()).map { view(it, c.user()) }) },
    Route("POST", "$V2/dealers/auctions/follow") { c ->
        val a = st.auction(c.need("auction_id"))
        if (a.s("country_code") != c.user().s("country")) throw ApiError(404, "Auction not found.")
        followed(c.user()).add(a.s("id")!!)
        payload(followList(c.user()).map { json("id" to it.s("id")) })
    },
    Route("POST", "$V2/dealers/auctions/unfollow") { c ->
        followed(c.user()).remove(st.auction(c.need("auction_id")).s("id"))
        payload(followList(c.user()).map { json("id" to it.s("id")) })
    },
    Route("GET", "$V2/dealers/auctions/{status}/filter-make-model") { c ->
        val status = mapOf("live" to "auctions-active", "preview" to "auctions-preview")[c.arg("status")] ?: throw ApiError(404, "Not found.")
        val query = c.query["query"].orEmpty().trim()
        val pairs = st.auctions.filter { a ->
            a.s("country_code") == c.user().s("country") && a.s("status_name") == status &&
                listOf("group_id", "source").all { f -> c.query["filter[$f]"]?.let { it == a.s(f) } ?: true }
        }.map { it.s("make")!! to it.s("model")!! }.distinct()
        val makes = pairs.map { it.first }.distinct().map { json("title" to it, "filter" to json("make" to it, "model" to null)) }
        val models = pairs.map { json("title" to "${it.first} ${it.second}", "filter" to json("make" to it.first, "model" to it.second)) }
        payload((makes + models).filter { it.s("title")!!.contains(query, true) })
    },
    Route("POST", "$V2/dealers/max-bids") { c ->
        val user = c.user()
        val a = biddable(c, user)
        val amount = c.amount()
        checkStep(a, amount)
        SgState.maxBids.getOrPut(a.s("id")!!) { HashMap() }[user.s("id")!!] = amount
        autoBid(a, user)
        payload(json("auction" to view(a, user), "snap_it_bid" to null))
    },
    Route("DELETE", "$V2/dealers/max-bids/{id}") { c ->
        val a = st.auction(c.arg("id"))
        SgState.maxBids[a.s("id")]?.remove(c.user().s("id")) ?: throw ApiError(404, "No max bid on this auction.")
        payload(json("auction" to view(a, c.user()), "snap_it_bid" to null))
    },
    Route("POST", "$V2/dealers/snap-it-bids") { c ->
        val user = c.user()
        val a = biddable(c, user)
        val amount = c.amount()
        checkStep(a, amount)
        SgState.snapIts.getOrPut(a.s("id")!!) { LinkedHashMap() }[user.s("id")!!] = amount
        payload(json("auction" to view(a, user), "snap_it_bid" to json("amount" to amount, "user_id" to user.s("id"))))
    },
    Route("DELETE", "$V2/dealers/snap-it-bids/{id}") { c ->
        val a = st.auction(c.arg("id"))
        SgState.snapIts[a.s("id")]?.remove(c.user().s("id")) ?: throw ApiError(404, "No snap-it bid on this auction.")
        payload(json("auction" to view(a, c.user()), "snap_it_bid" to null))
    },
    Route("POST", "$V2/dealers/closed-bids") { c ->
        val user = c.user()
        val a = biddable(c, user)
        if (a.s("type") == "open") throw ApiError(422, "This auction takes open bids.")
        val type = c.need("bid_type")
        if (type != "whole_car" && type != "body_only") throw ApiError(422, "The selected bid type is invalid.")
        val amount = c.amount()
        if (amount <= BigDecimal.ZERO) throw ApiError(422, "The amount must be at least 1.")
        SgState.closedBids.removeIf { it.s("auction_id") == a.s("id") && it.s("user_id") == user.s("id") }
        SgState.closedBids.add(json("auction_id" to a.s("id"), "user_id" to user.s("id"), "amount" to amount, "bid_type" to type))
        payload(json("auction" to view(a, user)))
    },
    Route("GET", "$V2/account/users/{id}/reviews") { c ->
        c.user()
        val before = c.query["timestamp"]?.toLongOrNull() ?: Long.MAX_VALUE
        payload(SgState.reviews.filter { it.s("user_id") == c.arg("id") && it.s("created_at_timestamp")!!.toLong() < before }
            .sortedByDescending { it.s("created_at_timestamp")!!.toLong() }.take(st.seed.get("page_size").asInt).map { reviewView(it) })
    },
    Route("POST", "$V2/account/users/{id}/reviews") { c ->
        val user = c.user()
        val reviewee = st.user(c.arg("id")) ?: throw ApiError(404, "User not found.")
        val text = c.need("text")
        val type = c.need("type")
        if (type != "positive" && type != "negative") throw ApiError(422, "The selected type is invalid.")
        if (reviewee.s("id") == user.s("id")) throw ApiError(422, "You cannot review yourself.")
        SgState.reviews.add(json("id" to "r${SgState.reviews.size + 1}", "user_id" to reviewee.s("id"), "reviewer_id" to user.s("id"),
            "type" to type, "text" to text, "auction_id" to c.arg("auction_id"), "created_at_timestamp" to (System.currentTimeMillis() / 1000).toString()))
        Reply(201, null)
    },
    Route("GET", "$V1/users/{id}") { c ->
        c.user()
        val u = st.user(c.arg("id")) ?: throw ApiError(404, "User not found.")
        payload(json("id" to u.s("id"), "name" to u.s("name"), "display_name" to u.s("name"), "email" to u.s("email"),
            "phone" to u.s("phone"), "membership_tier" to st.membership(u).get("membership_tier"), "reviews" to reviewCount(u.s("id"))))
    },
    Route("POST", "$FLOOR_STOCK/validation") { c ->
        val a = c.financedAuction()
        val activated = floorStockAccount(c.user())?.get("account_activated")?.asBoolean == true
        when {
            a.get("has_applied_genie_financing")?.asBoolean == true ->
                Reply(200, json("error_code" to if (activated) "0002" else "0001", "message" to "A financing case for this car was already submitted."))
            !activated -> {
                a.applyFinancing()
                Reply(200, json("error_code" to "0001", "message" to "Your floor-stock account is not activated yet; the case waits for it."))
            }
            else -> Reply(200, json("message" to "The case can be submitted."))
        }
    },
    Route("POST", FLOOR_STOCK) { c ->
        val a = c.financedAuction()
        if (floorStockAccount(c.user())?.get("account_activated")?.asBoolean != true) throw ApiError(422, "Your floor-stock account is not activated.")
        if (a.get("has_applied_genie_financing")?.asBoolean == true) throw ApiError(422, "A financing case for this car was already submitted.")
        a.applyFinancing()
        payload(json("auction_id" to a.s("id"), "transaction_id" to c.arg("transaction_id"), "requested_financing_amount" to a.get("requested_financing_amount"), "status" to "submitted"))
    }
)
