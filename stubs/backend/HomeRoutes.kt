// Replaces the home-tab endpoints of the app's API hosts: banners, quick categories, recommendations, reading/promotion/reward lists, membership, SG depreciation calculation, announcements, pending reviews and the MY agent's monthly campaign rewards.
package backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

private const val V1 = "/api/v1/mobile"
private const val V2 = "/api/v2/mobile"

/** The home side's own store, seeded once from the home keys of the seed data. */
class HomeStore {
    val announcements by lazy { st.seedCopies("announcements") }
    val pendingReviews by lazy { st.seedCopies("pending_reviews") }
    /** Announcement ids each user has read. */
    val read = HashMap<String, MutableSet<String>>()
}
val HomeState get() = st.store(::HomeStore)

private fun Call.country(): String = user().s("country")!!

/** The seed entries of a list for the caller's country. */
private fun Call.ofCountry(key: String) = st.seed.getAsJsonArray(key).map { it.asJsonObject }.filter { it.s("country_code") == country() }

private fun categories(c: Call) = payload(c.ofCountry("quick_categories"))

/** The caller's own membership. */
private fun membership(c: Call): Reply {
    val user = st.user(c.arg("id")) ?: throw ApiError(404, "User not found.")
    if (user.s("id") != c.user().s("id")) throw ApiError(403, "This action is unauthorized.")
    return payload(st.membership(user))
}

private fun date(c: Call, name: String): LocalDate {
    val v = c.arg(name)?.takeIf { it.isNotBlank() } ?: throw ApiError(422, "The $name field is required.")
    return listOf("yyyy-MM-dd", "dd/MM/yyyy", "dd MMM yyyy").firstNotNullOfOrNull { p ->
        runCatching { LocalDate.parse(v, DateTimeFormatter.ofPattern(p)) }.getOrNull()
    } ?: throw ApiError(422, "The $name is not a valid date.")
}

/**
 * SG annual depreciation: the COE runs 10 years from its date; the scrap value is half the ARF (the minimum PARF)
 * plus the unused share of the COE premium paid (PQP, else QP); depreciation is price less scrap value per year left.
 */
private fun depreciation(c: Call): Reply {
    val price = c.arg("price")?.toBigDecimalOrNull() ?: throw ApiError(422, "The price field is required.")
    val arf = c.arg("arf")?.toBigDecimalOrNull() ?: throw ApiError(422, "The arf field is required.")
    date(c, "original_registration_date")
    val expiry = date(c, "coe_expiry_date").plusYears(10)
    val days = ChronoUnit.DAYS.between(date(c, "purchase_date"), expiry)
    if (days <= 0) throw ApiError(422, "The COE has expired before the purchase date.")
    val premium = (c.arg("coe_pqp")?.takeIf { it.isNotBlank() } ?: c.arg("coe_qp"))?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO
    val scrap = arf.divide(2.toBigDecimal()) + premium * days.toBigDecimal() / 3650.toBigDecimal()
    val perYear = (price - scrap) * 365.toBigDecimal() / days.toBigDecimal()
    return Reply(200, json("data" to json("depreciation" to perYear.setScale(0, java.math.RoundingMode.HALF_UP),
        "coe_months_remaining" to days / 30, "coe_days_remaining" to days,
        "scrap_value" to scrap.setScale(0, java.math.RoundingMode.HALF_UP), "share_link" to null)))
}

private fun unreadAnnouncements(c: Call): List<JsonObject> {
    val id = c.user().s("id")!!
    return HomeState.announcements.filter { a -> a.getAsJsonArray("user_ids").any { it.asString == id } && a.s("id") !in HomeState.read[id].orEmpty() }
}

/** The caller's pending review, in the shape the review popup reads. */
private fun Call.pendingReview(): JsonObject = HomeState.pendingReviews.firstOrNull {
    it.s("id") == arg("id") && it.s("user_id") == user().s("id") && it.s("status") == "pending"
} ?: throw ApiError(404, "Review not found.")

private fun reviewView(r: JsonObject): JsonObject {
    val a = st.auction(r.s("auction_id"))
    val c = st.country(a.s("country_code"))!!
    val person = { id: String? -> st.user(id)?.let { json("id" to it.s("id"), "name" to it.s("name"), "image" to null) } }
    return json("id" to r.s("id"), "type" to r.s("type"), "text" to null, "created_at_timestamp" to null,
        "reviewer" to person(r.s("user_id")), "reviewee" to person(r.s("reviewee_id")), "user" to person(r.s("reviewee_id")),
        "auction" to json("title" to a.s("title"), "image" to a.getAsJsonArray("associated_files").firstOrNull()?.asJsonObject?.s("url")?.let { BackendServer.httpUrl + it },
            "bids" to listOf(json("amount" to st.currentAmount(a), "user_id" to r.s("user_id"))),
            "country" to json("country_code" to c.s("country_code"), "currency_code" to c.s("currency_code"), "currency_symbol" to c.s("currency_symbol"))))
}

/** A star rating, sent as a number text ("4.0"). */
private fun Call.rating(name: String): Double =
    arg(name)?.toDoubleOrNull()?.takeIf { it in 1.0..5.0 } ?: throw ApiError(422, "The $name must be between 1 and 5.")

val homeRoutes = listOf(
    Route("GET", "$V1/banners") { c ->
        val app = c.query["apps"].orEmpty()
        payload(json("banners" to c.ofCountry("banners").filter { (it.s("app") ?: "") == app }))
    },
    Route("GET", "$V1/account/quick-categories") { c -> categories(c) },
    Route("GET", "$V2/account/quick-categories") { c -> categories(c) },
    // Live auctions of the caller's country it has not bid on, in the v1 shape (published flag, country on auction and inventory).
    Route("GET", "$V1/recommendations") { c ->
        val user = c.user()
        payload(st.auctions.filter { st.isLive(it) && it.s("country_code") == user.s("country") && user.s("id") !in st.bidderIds(it) }
            .map { a -> st.auctionView(a, user.s("id")).apply {
                addProperty("published", true)
                add("country", st.country(a.s("country_code")))
                a.s("city")?.let { add("city", json("display_name" to it)) }
                getAsJsonArray("inventories").forEach { it.asJsonObject.add("country", st.country(a.s("country_code"))) }
            } })
    },
    Route("GET", "$V1/reading-lists") { c -> paged(c, c.ofCountry("reading_lists")) },
    Route("GET", "$V1/promotion-lists") { c -> paged(c, c.ofCountry("promotion_lists")) },
    Route("GET", "$V1/reward-lists") { c -> paged(c, c.ofCountry("reward_lists")) },
    Route("GET", "$V1/users/{id}/membership") { c -> membership(c) },
    Route("GET", "$V1/calculations/depreciation") { c -> c.user(); depreciation(c) },
    Route("GET", "$V1/announcements") { c -> payload(unreadAnnouncements(c)) },
    Route("POST", "$V1/announcements/readAll") { c ->
        val ids = c.body.getAsJsonArray("ids")?.map { it.asString } ?: throw ApiError(422, "The ids field is required.")
        HomeState.read.getOrPut(c.user().s("id")!!) { HashSet() }.addAll(ids)
        payload(null)
    },
    Route("GET", "$V1/me/reviews/pending") { c ->
        val id = c.user().s("id")
        paged(c, HomeState.pendingReviews.filter { it.s("user_id") == id && it.s("status") == "pending" }.map { reviewView(it) })
    },
    Route("POST", "$V1/me/reviews/pending/{id}") { c ->
        val r = c.pendingReview()
        val ratings = json("price_satisfaction" to c.rating("price_satisfaction"), "service_and_manner" to c.rating("service_and_manner"),
            "timeliness" to c.rating("timeliness"))
        r.add("ratings", ratings)
        r.addProperty("text", c.arg("text"))
        r.addProperty("status", "submitted")
        payload("Review submitted.")
    },
    // The MY agent's rewards this month: whether a campaign runs, and what the running ones earned so far.
    Route("GET", "$V2/sellers/lead-sell-forms/campaign-total-rewards") { c ->
        val symbol = st.countryOf(c.user()).s("currency_symbol")
        val active = SellerState.campaigns.filter { it.s("user_id") == c.user().s("id") && it.o("detail").get("campaign_active").asBoolean }
        val earned = active.sumOf { it.o("reward").s("rewards_earned")!!.toInt() }
        payload(json("has_active_campaign" to active.isNotEmpty(), "rewards_earned" to symbol + "%,d".format(earned)))
    },
    Route("PUT", "$V1/me/reviews/pending/{id}/skip") { c -> c.pendingReview().addProperty("status", "skipped"); payload("Review skipped.") },
)
