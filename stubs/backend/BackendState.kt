// Replaces the backend's data store: users, tokens, one-time codes, configs and auctions held in memory, seeded from stubs/backend/seed.json.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.TimeZone
import javax.imageio.ImageIO

class BackendState(val seed: JsonObject) {
    class Otp(val code: String, val channel: String) { var attempts = 0 }

    val pusherKey: String = seed.o("pusher").s("key")!!
    val pusherSecret: String = seed.o("pusher").s("secret")!!
    val users: List<JsonObject> = seed.getAsJsonArray("users").map { it.asJsonObject }
    val countries: List<JsonObject> = seed.getAsJsonArray("countries").map { it.asJsonObject }
    /** Access token → user id; seeded users start with the token named in seed.json. */
    val tokens = HashMap<String, String>()
    val systemTokens = HashSet<String>()
    /** Pending one-time codes by international phone number ("+6591230001"), read by a test as a user reads an SMS. */
    val otps = HashMap<String, Otp>()
    /** SSO authorization code → user id. */
    val ssoCodes = HashMap<String, String>()
    val fcmTokens = HashMap<String, MutableSet<String>>()
    val notificationSettings = HashMap<String, JsonObject>()
    /** Phones that may ask for no new code until the time (ms) given, after too many wrong codes. */
    val otpLocks = HashMap<String, Long>()
    /** Files by name, as /files/{name} serves them: the files the seed data names, then what the app uploads. */
    val files = HashMap<String, ByteArray>()
    /** Users a test has made paid members; every other user is freemium. */
    private val paid = HashSet<String>()
    /** What a seeded file holds: a small grey image. */
    private val placeholder: ByteArray = ByteArrayOutputStream().also { out ->
        val image = BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 8) for (y in 0 until 6) image.setRGB(x, y, 0x808890)
        ImageIO.write(image, "png", out)
    }.toByteArray()
    val auctions: MutableList<JsonObject> = ArrayList()
    var realtime: PusherServer? = null
    private val random = SecureRandom()
    private var nextBidId = 1
    /** Each area's own store, made on first use: a fresh state starts them afresh. */
    @PublishedApi internal val stores = HashMap<Class<*>, Any>()

    init {
        users.forEach { u -> u.s("token")?.let { tokens[it] = u.s("id")!! } }
        Regex("/files/([^\"/]+)").findAll(seed.toString()).forEach { files[it.groupValues[1]] = placeholder }
        val now = System.currentTimeMillis()
        seed.getAsJsonArray("auctions").forEach { addAuction(it.asJsonObject, now) }
    }

    fun country(code: String?): JsonObject? = countries.firstOrNull { it.s("country_code").equals(code, true) }
    fun countryOf(user: JsonObject): JsonObject = country(user.s("country"))!!
    fun user(id: String?): JsonObject? = users.firstOrNull { it.s("id") == id }
    fun userByToken(token: String?): JsonObject? = user(tokens[token])
    fun userByPhone(intl: String): JsonObject? = users.firstOrNull { it.s("phone") == intl }
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> store(noinline make: () -> T): T = synchronized(stores) { stores.getOrPut(T::class.java, make) as T }
    /** A fresh copy of a seeded list, for an area's own store to change. */
    fun seedCopies(key: String): MutableList<JsonObject> = seed.getAsJsonArray(key).map { it.asJsonObject.deepCopy() }.toMutableList()

    /** Stores an upload (a base64 data URI) under the name /files/{name} serves it by. */
    fun storeFile(name: String, data: String): ByteArray = Base64.getMimeDecoder().decode(data.substringAfter("base64,")).also { files[name] = it }

    /** Makes the user a paid member, or freemium again. */
    fun setFreemium(user: JsonObject, freemium: Boolean) { if (freemium) paid.remove(user.s("id")) else paid.add(user.s("id")!!) }

    /** The user's membership: the highest tier its stored points reach (tiers by the points they need), and the points to the next. */
    fun membership(user: JsonObject): JsonObject {
        val points = seed.o("member_points").get(user.s("id"))?.asInt ?: 0
        val tiers = seed.getAsJsonArray("membership_tiers").map { it.asJsonObject }
        val at = tiers.indexOfLast { points >= it.get("points").asInt }.coerceAtLeast(0)
        val next = tiers.getOrNull(at + 1)
        return json("membership_tier" to tiers[at].s("tier"), "point_current" to points,
            "point_current_level_required" to tiers[at].get("points").asInt,
            "point_next_level_required" to next?.get("points")?.asInt, "point_next_level_left" to next?.let { it.get("points").asInt - points })
    }

    fun settings(countryCode: String?): JsonObject = seed.o("auction_settings").o(countryCode ?: "SG")

    /** "+" and digits; a phone without "+" gets the phone code in front ("91230001", "65" → "+6591230001"). */
    fun intl(phoneCode: String?, phone: String?): String {
        val p = phone.orEmpty().filter { it.isDigit() }
        return if (phone.orEmpty().startsWith("+")) "+$p" else "+" + phoneCode.orEmpty().filter { it.isDigit() } + p
    }

    fun newToken(prefix: String): String = prefix + "-" + (1..16).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")

    fun issueToken(user: JsonObject): String = newToken("user").also { tokens[it] = user.s("id")!! }

    /** A new one-time code for the phone, replacing any pending one. */
    fun issueOtp(phoneCode: String?, phone: String?, channel: String): Otp =
        Otp(String.format("%06d", random.nextInt(1_000_000)), channel).also { otps[intl(phoneCode, phone)] = it }

    /** The user in the shape of the app's User class, carrying the token it was asked with. */
    fun userJson(u: JsonObject, token: String?): JsonObject {
        val c = countryOf(u)
        val role = seed.o("roles").o(u.s("role")!!)
        val personas = seed.getAsJsonArray("personas")
        val groupId = "g" + u.s("id")
        val membership = membership(u)
        return json(
            "id" to u.s("id"), "name" to u.s("name"), "display_name" to (u.s("display_name") ?: u.s("name")), "email" to u.s("email"),
            "phone" to u.s("phone"), "token" to token, "active" to u.get("active"), "is_active" to u.get("active"),
            "is_new_user" to false, "is_verified" to u.get("is_verified"), "has_request_verification" to (u.get("has_request_verification") ?: false),
            "is_freemium" to (u.s("id") !in paid), "membership_tier" to membership.get("membership_tier"), "points" to membership.get("point_current"),
            "purchase_now_quota" to (u.get("purchase_now_quota") ?: 0),
            "country" to json("id" to c.get("id"), "country_code" to c.s("country_code"), "phone_code" to c.s("phone_code"),
                "display_name" to c.s("display_name"), "name" to c.s("name")),
            "locale" to json("language" to (u.s("language") ?: c.s("language"))),
            "active_group_id" to groupId,
            "groups" to listOf(json("id" to groupId, "display_name" to u.s("name"), "description" to role.s("display_name"),
                "location" to c.s("name"),
                "role" to json("id" to role.s("id"), "name" to role.s("name"), "display_name" to role.s("display_name"),
                    "description" to role.s("display_name")),
                "permissions" to json("user" to role.get("user"), "group" to role.get("group"), "global" to role.get("global")))),
            "app_preferences" to json("available_personas" to personas,
                "persona" to personas.firstOrNull { it.asJsonObject.s("value") == u.s("persona") }),
            "followed_auctions_ids" to SgState.follows[u.s("id")].orEmpty().map { it.toInt() },
            "reviews" to reviewCount(u.s("id"))
        )
    }

    // ----- auctions -----

    fun iso(ms: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms))
    /** The server-time shape the app's serverTimeFormat parses (microseconds, zone). */
    fun serverTime(ms: Long = System.currentTimeMillis()): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms))
    private fun parseIso(s: String?): Long = s?.let {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it).time
    } ?: 0L
    private fun parseServer(s: String?): Long = s?.let {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it).time
    } ?: 0L

    /** Stores a seed-shaped auction (times as minutes from now unless already set, photo file names, bids as minutes ago) and announces it once the server runs. */
    fun addAuction(seedAuction: JsonObject, now: Long = System.currentTimeMillis()): JsonObject {
        val a = seedAuction.deepCopy()
        val c = country(a.s("country_code"))!!
        val settings = settings(c.s("country_code"))
        a.remove("starts_in_min").asLong.let { if (!a.has("time_start")) a.addProperty("time_start", iso(now + it * 60_000)) }
        a.remove("ends_in_min").asLong.let { if (!a.has("time_end")) a.addProperty("time_end", iso(now + it * 60_000)) }
        a.addProperty("updated_at", iso(now))
        a.addProperty("country_id", c.get("id").asInt)
        a.addProperty("currency_code", c.s("currency_code"))
        a.addProperty("currency_symbol", c.s("currency_symbol"))
        a.addProperty("location_name", c.s("name"))
        if (!a.has("bid_increment")) a.add("bid_increment", settings.get("bid_increment"))
        if (!a.has("type")) a.addProperty("type", "open")
        if (!a.has("channel")) a.addProperty("channel", "online")
        if (!a.has("allow_purchase_now")) a.addProperty("allow_purchase_now", false)
        a.add("inspection_scores", json("pass_rate" to a.remove("pass_rate")))
        a.add("associated_files", JsonArray().apply {
            a.remove("photos").asJsonArray.forEachIndexed { i, p ->
                files.putIfAbsent(p.asString, placeholder)
                add(json("id" to "${a.s("id")}${i + 1}", "url" to "/files/${p.asString}", "thumbnail_url" to "/files/${p.asString}",
                    "file_name" to p.asString, "mime_type" to "image/png", "order_column" to i + 1, "collection_name" to "photos", "custom_properties" to JsonObject()))
            }
        })
        a.add("inventories", JsonArray().apply {
            add(json("id" to "inv-" + a.s("id"), "make" to a.s("make"), "model" to a.s("model"), "submodel" to a.s("submodel"),
                "manufacture_year" to a.s("manufacture_year"), "mileage" to a.s("mileage"), "color" to a.s("color"),
                "transmission" to a.s("transmission"), "fuel_type" to a.s("fuel_type"), "engine_capacity" to a.s("engine_capacity")?.toInt()))
        })
        a.s("seller_id")?.let { user(it) }?.let { a.add("owner", json("id" to it.s("id"), "name" to it.s("name"), "display_name" to it.s("name"))) }
        val bids = a.remove("bids")?.asJsonArray ?: JsonArray()
        a.add("bids", JsonArray())
        bids.forEach { b -> b.asJsonObject.let { recordBid(a, user(it.s("user_id"))!!, it.get("amount").asBigDecimal, now - it.get("min_ago").asLong * 60_000) } }
        auctions.add(a)
        realtime?.auctionPublished(a)
        return a
    }

    fun auction(id: String?): JsonObject = auctions.firstOrNull { it.s("id") == id } ?: throw ApiError(404, "Auction not found.")

    private fun bidsOf(a: JsonObject) = a.getAsJsonArray("bids").map { it.asJsonObject }.sortedByDescending { it.get("amount").asBigDecimal }
    fun currentAmount(a: JsonObject): BigDecimal = bidsOf(a).firstOrNull()?.get("amount")?.asBigDecimal ?: a.get("start_price").asBigDecimal
    fun endsAt(a: JsonObject): Long = maxOf(parseIso(a.s("time_end")), parseServer(a.s("extended_time_end")))
    fun isLive(a: JsonObject, now: Long = System.currentTimeMillis()) = a.s("status_name") == "auctions-active" && now < endsAt(a)
    /** Snap-it bids are taken ("open") until the live auction's last extension window, "disabled" within it, "revealed" once it has ended. */
    fun snapItState(a: JsonObject, now: Long = System.currentTimeMillis()) = when {
        a.s("status_name") == "auctions-preview" -> "open"
        !isLive(a, now) -> "revealed"
        endsAt(a) - now < settings(a.s("country_code")).get("extend_within_seconds").asLong * 1000 -> "disabled"
        else -> "open"
    }

    /** The auction as the app's AuctionV2Data / ThAuction / LiveBid read it, with the viewer's own bid status. */
    fun auctionView(a: JsonObject, viewerId: String?): JsonObject {
        val host = BackendServer.httpUrl
        val v = a.deepCopy()
        val bids = bidsOf(a)
        val highest = LinkedHashMap<String, Long>()
        bids.forEach { b -> highest.putIfAbsent(b.s("user_id")!!, b.get("amount").asLong) }
        v.add("bids", gson.toJsonTree(bids))
        v.addProperty("current_amount", currentAmount(a))
        v.addProperty("extended_time_end", serverTime(endsAt(a)))
        v.add("highest_bid", bids.firstOrNull())
        v.addProperty("bid_count", bids.size)
        v.addProperty("snap_it_state", snapItState(a))
        v.addProperty("bidders_count", highest.size)
        v.add("bidders_highest_bid", gson.toJsonTree(highest))
        if (viewerId != null) {
            val mine = bids.firstOrNull { it.s("user_id") == viewerId }
            v.add("user_bid", mine?.let { json("user_id" to viewerId, "bidded_at" to it.s("bidded_at"), "amount" to it.get("amount")) })
            v.addProperty("is_in_top_3", highest.keys.indexOf(viewerId) in 0..2)
        }
        listOf("associated_files").forEach { k ->
            v.getAsJsonArray(k).forEach { f -> f.asJsonObject.let { it.addProperty("url", host + it.s("url")); it.addProperty("thumbnail_url", host + it.s("thumbnail_url")) } }
        }
        return v
    }

    private fun recordBid(a: JsonObject, user: JsonObject, amount: BigDecimal, at: Long): JsonObject {
        val bid = json("id" to (nextBidId++).toString(), "amount" to amount, "user_id" to user.s("id"),
            "created_at" to iso(at), "bidded_at" to iso(at), "user" to json("id" to user.s("id"), "name" to user.s("name")))
        a.getAsJsonArray("bids").add(bid)
        a.addProperty("updated_at", iso(at))
        return bid
    }

    /**
     * A bid must be on a live auction of the bidder's country, by a user allowed to bid, at least the start price
     * (first bid) or the highest bid plus the increment, on the increment's steps. A bid near the end extends it.
     */
    fun placeBid(a: JsonObject, user: JsonObject, amountText: String?): JsonObject {
        val amount = amountText?.trim()?.toBigDecimalOrNull() ?: throw ApiError(422, "The amount must be a number.")
        val now = System.currentTimeMillis()
        if (!isLive(a, now)) throw ApiError(422, "This auction is not open for bidding.")
        val role = seed.o("roles").o(user.s("role")!!)
        if (a.s("country_code") != user.s("country") || role.getAsJsonArray("user").none { it.asString == "create-bids-user" })
            throw ApiError(403, "You are not allowed to bid on this auction.")
        val increment = a.get("bid_increment").asBigDecimal
        val start = a.get("start_price").asBigDecimal
        val minimum = if (a.getAsJsonArray("bids").size() == 0) start else currentAmount(a) + increment
        if (amount < minimum) throw ApiError(422, "The amount must be at least $minimum.")
        if ((amount - start).remainder(increment).signum() != 0) throw ApiError(422, "The amount must go up in steps of $increment.")
        val stateBefore = sessionState(a.s("country_code"))
        recordBid(a, user, amount, now)
        val s = settings(a.s("country_code"))
        if (endsAt(a) - now < s.get("extend_within_seconds").asLong * 1000)
            a.addProperty("extended_time_end", serverTime(now + s.get("extend_by_seconds").asLong * 1000))
        realtime?.auctionChanged(a)
        val stateAfter = sessionState(a.s("country_code"))
        if (stateAfter != stateBefore) realtime?.sessionStateChanged(country(a.s("country_code"))!!, stateAfter)
        return a
    }

    /** "extended" while a live auction of the country runs in extra time, "live" while one runs, else "ended". */
    fun sessionState(countryCode: String?): String {
        val live = auctions.filter { it.s("country_code") == countryCode && isLive(it) }
        return when {
            live.any { parseServer(it.s("extended_time_end")) > System.currentTimeMillis() } -> "extended"
            live.isNotEmpty() -> "live"
            else -> "ended"
        }
    }

    fun bidderIds(a: JsonObject): Set<String> = a.getAsJsonArray("bids").map { it.asJsonObject.s("user_id")!! }.toSet()
}
