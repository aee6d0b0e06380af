// Replaces the REST endpoints of the app's API hosts, OAuth token host and SSO host: one handler per endpoint, answering from BackendState.
package backend

import com.google.gson.JsonObject
import java.net.URLConnection
import java.net.URLEncoder

private const val V1 = "/api/v1/mobile"
private const val V2 = "/api/v2/mobile"
/** The stand-in's state, the caller and a required field: for every routes file. */
val st get() = BackendServer.state
fun Call.user(): JsonObject = st.userByToken(bearer) ?: throw ApiError(401, "Unauthenticated.")
fun Call.need(name: String): String = arg(name)?.takeIf { it.isNotBlank() } ?: throw ApiError(422, "The $name field is required.")

/** The system token or a user's token: what the app holds before and after sign-in. */
private fun Call.client() { if (bearer == null || (bearer !in st.systemTokens && bearer !in st.tokens)) throw ApiError(401, "Unauthenticated.") }
private fun login(user: JsonObject, token: String = st.issueToken(user)) = payload(st.userJson(user, token))

private fun otpRequest(c: Call, channel: String): Reply {
    c.client()
    val phone = st.intl(c.need("phone_code"), c.need("phone"))
    st.userByPhone(phone) ?: throw ApiError(422, "This phone number is not registered.")
    val lock = maxOf(0L, ((st.otpLocks[phone] ?: 0L) - System.currentTimeMillis()) / 1000)
    if (lock > 0) throw ApiError(422, "Too many wrong codes. Please try again later.", json("max_attempt_phone" to true, "lock_seconds_remaining" to lock))
    val attempts = st.otps[phone]?.attempts ?: 0
    st.issueOtp(c.arg("phone_code"), c.arg("phone"), channel).attempts = attempts
    return payload(json("number_of_attempt" to attempts, "lock_seconds_remaining" to lock))
}

/** Consumes the pending code of the phone; a wrong code counts an attempt, too many drop the code and lock the phone for a while. */
private fun otpLogin(c: Call, code: String?): Reply {
    val phone = st.intl(c.arg("phone_code"), c.need("phone"))
    val otp = st.otps[phone] ?: throw ApiError(422, "Please request a new code.")
    if (otp.code != code) {
        otp.attempts++
        val lock = st.seed.o("otp").get("lock_seconds").asLong
        if (otp.attempts < st.seed.o("otp").get("max_attempts").asInt) throw ApiError(422, "The code is invalid.", json("number_of_attempt" to otp.attempts))
        st.otps.remove(phone)
        st.otpLocks[phone] = System.currentTimeMillis() + lock * 1000
        throw ApiError(422, "The code is invalid.", json("number_of_attempt" to otp.attempts, "lock_seconds_remaining" to lock))
    }
    st.otps.remove(phone)
    return login(st.userByPhone(phone) ?: throw ApiError(422, "This phone number is not registered."))
}

private fun userCountry(c: Call) = st.countryOf(c.user()).s("country_code")

/** Auctions of the caller's country in one status, narrowed by the list filters and ordered by filter[order_by]. */
private fun auctionList(c: Call, status: String?): List<JsonObject> {
    val user = c.user()
    fun num(key: String) = c.query[key]?.toBigDecimalOrNull()
    fun within(a: JsonObject, field: String, value: java.math.BigDecimal?) =
        value == null || ((num("filter[$field][min]")?.let { value >= it } ?: true) && (num("filter[$field][max]")?.let { value <= it } ?: true))
    var list = st.auctions.filter { a ->
        a.s("country_code") == user.s("country") && (status == null || a.s("status_name") == status) &&
            listOf("channel", "make", "model", "group_id", "source").all { f -> c.query["filter[$f]"]?.let { it.equals(a.s(f), true) } ?: true } &&
            within(a, "current_amount", st.currentAmount(a)) && within(a, "mileage", a.s("mileage")?.toBigDecimalOrNull()) &&
            within(a, "manufacture_year", a.s("manufacture_year")?.toBigDecimalOrNull())
    }
    c.query["filter[order_by]"]?.let { order ->
        val field = order.substringBeforeLast('_')
        val key: (JsonObject) -> Comparable<*>? = { a -> if (field == "current_amount") st.currentAmount(a) else a.s(field)?.let { it.toBigDecimalOrNull() ?: it } }
        list = list.sortedWith(compareBy(key)).let { if (order.endsWith("_desc")) it.reversed() else it }
    }
    return list
}

/** The page of the list that the query asks for (page, per_page; the seed's page size by default), with its pagination: for every routes file. */
fun paged(c: Call, list: List<JsonObject>, view: (JsonObject) -> JsonObject = { it }): Reply {
    val perPage = c.query["per_page"]?.toIntOrNull() ?: st.seed.get("page_size").asInt
    val total = list.size
    val pages = maxOf(1, (total + perPage - 1) / perPage)
    val page = c.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    val slice = list.drop((page - 1) * perPage).take(perPage).map(view)
    return Reply(200, json("data" to slice, "meta" to json("pagination" to json("total" to total, "count" to slice.size,
        "per_page" to perPage, "current_page" to page, "total_pages" to pages))))
}

private fun detail(c: Call, a: JsonObject): Reply {
    if (a.s("country_code") != c.user().s("country")) throw ApiError(404, "Auction not found.")
    return payload(st.auctionView(a, c.user().s("id")))
}

private fun bid(c: Call): Reply {
    val user = c.user()
    val a = st.placeBid(st.auction(c.need("auction_id")), user, c.need("amount"))
    return payload(json("auction" to st.auctionView(a, user.s("id")), "snap_it_bid" to null))
}

private fun ssoAuthorize(c: Call): Reply {
    val redirect = c.need("redirect_uri")
    val phone = c.query["auth_phone_number"].orEmpty()
    if (phone.isBlank()) {
        val hidden = c.query.filterKeys { it != "auth_phone_number" }.entries.joinToString("") {
            "<input type=\"hidden\" name=\"${it.key}\" value=\"${it.value.replace("\"", "&quot;")}\">"
        }
        val page = "<html><body><form method=\"get\">$hidden<input name=\"auth_phone_number\" type=\"tel\"><button>Sign in</button></form></body></html>"
        return Reply(200, page.toByteArray(), mapOf("Content-Type" to "text/html"))
    }
    val user = st.userByPhone(st.intl(st.country(c.query["auth_country"])?.s("phone_code"), phone))
        ?: throw ApiError(422, "This phone number is not registered.")
    val code = st.newToken("code").also { st.ssoCodes[it] = user.s("id")!! }
    val sep = if ('?' in redirect) "&" else "?"
    val state = c.query["state"]?.let { "&state=" + URLEncoder.encode(it, "UTF-8") } ?: ""
    return Reply(302, null, mapOf("Location" to "$redirect${sep}code=$code$state"))
}

private fun ssoToken(c: Call): Reply {
    val user = st.user(st.ssoCodes.remove(c.arg("code")))
    if (c.arg("grant_type") != "authorization_code" || user == null) return Reply(400, json("error" to "invalid_grant", "message" to "invalid_grant"))
    val token = st.issueToken(user)
    val data = json("token_type" to "Bearer", "expires_in" to "31536000", "access_token" to token, "refresh_token" to st.newToken("refresh"))
    return Reply(200, data.deepCopy().apply { addProperty("success", true); addProperty("message", "OK"); addProperty("status", 200); add("data", data) })
}

val routes = listOf(
    // sign-in
    Route("POST", "/oauth/token") { c ->
        val known = st.seed.getAsJsonArray("oauth_clients").map { it.asJsonObject }.any { cl ->
            listOf("grant_type", "client_id", "client_secret").all { cl.s(it) == c.arg(it) }
        }
        if (!known) throw ApiError(401, "Client authentication failed")
        val token = st.newToken("system").also { st.systemTokens.add(it) }
        Reply(200, json("token_type" to "Bearer", "expires_in" to 31536000, "access_token" to token))
    },
    Route("GET", "/api/oauth/authorize") { c -> ssoAuthorize(c) },
    Route("POST", "/api/oauth/token") { c -> ssoToken(c) },
    Route("POST", "$V1/phoneCheck") { c ->
        c.client()
        val user = st.userByPhone(st.intl(c.need("phone_code"), c.need("phone")))
        when {
            user == null -> Reply(200, json("data" to json("code" to "0"), "success" to json("message" to "This phone number is not registered.")))
            user.get("active")?.asBoolean != true -> Reply(200, json("data" to json("code" to "2"), "success" to json("message" to "This account is not active.")))
            else -> payload(json("code" to "1"))
        }
    },
    Route("POST", "$V2/sms-login/request") { c -> otpRequest(c, "sms") },
    Route("POST", "$V2/whatsapp-login/request") { c -> otpRequest(c, "whatsapp") },
    Route("POST", "$V2/sms-login/verify") { c -> c.client(); otpLogin(c, c.need("token")) },
    Route("POST", "$V1/sms_login") { c -> c.client(); otpLogin(c, c.need("access_token")) },
    Route("POST", "$V1/bypass") { c ->
        c.client()
        val user = st.userByPhone(st.intl(st.country(c.arg("country_code"))?.s("phone_code"), c.need("phone")))
        if (user == null || c.need("admin_password") != st.seed.o("bypass").s("admin_password")) throw ApiError(422, "These credentials do not match our records.")
        login(user)
    },
    Route("POST", "$V1/user") { c -> login(c.user(), c.bearer!!) },
    Route("GET", "$V2/users/current") { c ->
        val token = c.header("access_token") ?: c.bearer
        login(st.userByToken(token) ?: throw ApiError(401, "Unauthenticated."), token!!)
    },
    Route("POST", "$V1/fcm") { c -> st.fcmTokens.getOrPut(c.user().s("id")!!) { HashSet() }.add(c.need("fcm_uuid")); payload(null) },
    Route("POST", "$V1/fcm/unregister") { c -> st.fcmTokens.remove(c.user().s("id")); payload(null) },
    Route("POST", "/api/broadcasting/auth") { c ->
        val user = c.user()
        val channel = c.need("channel_name")
        val allowed = channel == PusherServer.TIME_CHANNEL || channel == PusherServer.USER_CHANNEL + user.s("id") ||
            channel.startsWith(PusherServer.COUNTRY_CHANNEL)
        if (!allowed) throw ApiError(403, "This channel is not yours.")
        Reply(200, json("auth" to st.realtime!!.sign(c.need("socket_id"), channel)))
    },
    // configs
    Route("GET", "$V1/config/ws-config") { c ->
        c.client()
        payload(json("host" to BackendServer.socketHost, "port" to BackendServer.socketPort, "key" to st.pusherKey, "authUrl" to "/api/broadcasting/auth"))
    },
    Route("GET", "$V1/config/android/version") { c -> c.client(); payload(json("version_update" to st.seed.o("android_version"))) },
    Route("GET", "$V1/config/countries") { c ->
        c.client()
        payload(st.countries.map { json("id" to it.get("id"), "country_code" to it.s("country_code"), "phone_code" to it.s("phone_code"), "display_name" to it.s("display_name")) })
    },
    Route("GET", "$V1/config/default") { c -> c.user(); payload(st.seed.o("config_default")) },
    Route("GET", "$V1/config/appointmentTypes") { c ->
        c.user()
        payload(st.seed.getAsJsonArray("appointment_types").map { it.asJsonObject }
            .filter { t -> c.query["filter"]?.let { f -> t.getAsJsonArray("filter").any { it.asString == f } } ?: true })
    },
    Route("GET", "$V2/config/auction-settings") { c ->
        val country = st.country(userCountry(c))!!
        val s = st.settings(country.s("country_code"))
        payload(json("currency_symbol" to country.s("currency_symbol"), "currency_code" to country.s("currency_code"),
            "options" to s.get("options"), "bid_increment" to s.get("bid_increment")))
    },
    Route("GET", "$V2/config/session-state") { c -> payload(json("state" to st.sessionState(userCountry(c)))) },
    Route("GET", "$V1/storefronts") { c ->
        val country = userCountry(c)
        payload(st.seed.getAsJsonArray("storefronts").map { it.asJsonObject }.filter { it.s("country_code") == country }.map { s ->
            s.deepCopy().apply { o("logo").entrySet().forEach { (k, v) -> o("logo").addProperty(k, BackendServer.httpUrl + v.asString) } }
        })
    },
    Route("GET", "$V1/inbox") { c ->
        paged(c, st.seed.getAsJsonArray("inbox").map { it.asJsonObject }.filter { it.s("user_id") == c.user().s("id") })
    },
    Route("GET", "$V1/config/notificationSetting") { c ->
        payload(st.notificationSettings[c.user().s("id")] ?: st.seed.o("notification_settings"))
    },
    Route("POST", "$V1/config/notificationSetting") { c ->
        val flags = listOf("app_allow_notification", "app_allow_sound").map { it to (c.need(it) == "1" || c.need(it) == "true") }
        st.notificationSettings[c.user().s("id")!!] = json(*flags.toTypedArray())
        payload(st.notificationSettings[c.user().s("id")])
    },
    // auctions
    Route("GET", "$V2/dealers/auctions") { c ->
        payload(auctionList(c, null).filter { it.s("status_name") == "auctions-active" || it.s("status_name") == "auctions-preview" }
            .map { st.auctionView(it, c.user().s("id")) })
    },
    Route("GET", "$V2/dealers/auctions/live") { c -> paged(c, auctionList(c, "auctions-active")) { st.auctionView(it, c.user().s("id")) } },
    Route("GET", "$V2/dealers/auctions/preview") { c -> paged(c, auctionList(c, "auctions-preview")) { st.auctionView(it, c.user().s("id")) } },
    Route("GET", "$V2/dealers/auctions/ended/{id}") { c ->
        val a = st.auction(c.arg("id"))
        if (a.s("status_name") == "auctions-active" || a.s("status_name") == "auctions-preview") throw ApiError(404, "Auction not found.")
        detail(c, a)
    },
    Route("GET", "$V2/dealers/auctions/{id}/detail") { c -> detail(c, st.auction(c.arg("id"))) },
    Route("GET", "$V2/dealers/auctions/{status}/(?=\\d){id}") { c ->
        val a = st.auction(c.arg("id"))
        val status = mapOf("live" to "auctions-active", "preview" to "auctions-preview")[c.arg("status")]
        if (a.s("status_name") != status) throw ApiError(404, "Auction not found.")
        detail(c, a)
    },
    Route("POST", "$V2/dealers/bids") { c -> bid(c) },
    Route("POST", "/api/v2/dealers/bids") { c -> bid(c) },
    Route("GET", "/files/{name}") { c ->
        val file = st.files[c.arg("name")] ?: throw ApiError(404, "File not found.")
        Reply(200, file, mapOf("Content-Type" to (URLConnection.guessContentTypeFromStream(file.inputStream()) ?: "application/octet-stream")))
    }
)
