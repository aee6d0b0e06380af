// Replaces the v1 API's endpoints for a dealer's own auctions and uploads: listing, publish, cancel, restart, award, create/update and their files.
package backend

import com.google.gson.JsonObject

private const val V1 = "/api/v1/mobile"

/** Pending LTA lookups: captcha session id → the plate asked for and the captcha's answer, read by a test as a user reads the image. */
class UploadStore {
    val captchas = HashMap<String, Pair<String, String>>()
    var nextAuctionFileId = 1
    /** Submitted purchase requests, in order, and the files uploaded for them by id. */
    val purchaseRequests = ArrayList<JsonObject>()
    val files = HashMap<String, JsonObject>()
}
val UploadState get() = st.store(::UploadStore)

private fun JsonObject.can(kind: String, permission: String) = st.seed.o("roles").o(s("role")!!).getAsJsonArray(kind).any { it.asString == permission }

/** The caller's own auction (the one it created), else 404. */
private fun Call.own(): JsonObject {
    val a = st.auction(arg("id"))
    if (a.s("seller_id") != user().s("id")) throw ApiError(404, "Auction not found.")
    return a
}

private val statusNames = mapOf("auctions-draft" to "Draft", "auctions-active" to "Live", "auctions-preview" to "Preview",
    "auctions-ended" to "Ended", "auctions-awarded" to "Awarded", "auctions-cancelled" to "Cancelled")
private val statusFilter = mapOf("live" to listOf("auctions-active"), "pending" to listOf("auctions-draft", "auctions-preview"),
    "ended" to listOf("auctions-ended", "auctions-awarded", "auctions-cancelled"))

/** The auction in the shape of the v1 Auction model: status, country, city, creator and assignee objects, files with their collection. */
private fun v1View(a: JsonObject, viewer: String?): JsonObject = st.auctionView(a, viewer).apply {
    add("status", json("name" to a.s("status_name"), "display_name" to statusNames[a.s("status_name")]))
    a.s("city")?.let { add("city", json("display_name" to it)) }
    add("country", json("country_code" to a.s("country_code")))
    a.s("seller_id")?.let { add("creator", json("id" to it)); add("assignee", json("id" to it)) }
    add("inventory", getAsJsonArray("inventories")[0].deepCopy().asJsonObject.apply { addProperty("licence_plate_number", a.s("licence_plate_number")) })
    getAsJsonArray("associated_files").forEach { f -> f.asJsonObject.let { if (!it.has("collection_name")) it.addProperty("collection_name", "images") } }
}

/** A file of the caller's own auction, else 404. */
private fun Call.ownFile(): JsonObject = own().getAsJsonArray("associated_files").map { it.asJsonObject }.firstOrNull { it.s("id") == arg("file") }
    ?: throw ApiError(404, "File not found.")

/** A new draft of the caller's country from the form's fields. */
private fun Call.create(): Reply {
    val u = user()
    if (!u.can("user", "create-auctions-user")) throw ApiError(403, "You are not allowed to create auctions.")
    return ownView(st.addAuction(multiStep(this, json("id" to (st.auctions.maxOf { it.s("id")!!.toInt() } + 1).toString(), "country_code" to u.s("country"),
        "status_name" to "auctions-draft", "seller_id" to u.s("id"), "created_at" to java.time.Instant.now().toString(),
        "starts_in_min" to 0, "ends_in_min" to 0, "start_price" to 0, "photos" to com.google.gson.JsonArray()))), "The auction has been created.")
}

/** The file field's image, sent as a base64 data URI. */
private fun Call.image(): ByteArray {
    val file = arg("file")?.substringAfter("base64,", "")?.takeIf { it.isNotEmpty() } ?: throw ApiError(422, "The file field is required.")
    return runCatching { java.util.Base64.getDecoder().decode(file) }.getOrNull() ?: throw ApiError(422, "The file must be an image.")
}

/** A stored file as the app reads it: its url on this server. */
private fun JsonObject.served(): JsonObject = deepCopy().apply { addProperty("url", BackendServer.httpUrl + s("url")) }

private fun Call.ownView(a: JsonObject, message: String? = null) =
    Reply(200, json("data" to v1View(a, user().s("id")), "success" to message?.let { json("message" to it) }))

val uploadRoutes = listOf(
    // the caller's own auctions, newest first; a timestamp that is a created_at continues after that auction
    Route("GET", "$V1/auctions") { c ->
        val uid = c.user().s("id")
        val cursor = c.query["timestamp"]?.takeIf { it.toLongOrNull() == null }
        val words = c.query["query"].orEmpty().trim()
        val statuses = statusFilter[c.query["status"]]
        payload(st.auctions.filter { it.s("seller_id") == uid }.sortedByDescending { it.s("created_at") }
            .filter { a -> cursor == null || a.s("created_at")!! < cursor }
            .filter { a -> words.isEmpty() || listOf("title", "make", "model", "licence_plate_number").any { a.s(it)?.contains(words, true) == true } }
            .filter { a -> statuses == null || a.s("status_name") in statuses }
            .map { v1View(it, uid) })
    },
    Route("GET", "$V1/auctions/{id}") { c -> c.ownView(c.own()) },
    Route("PUT", "$V1/auctions/{id}/publish") { c ->
        val a = c.own()
        if (!c.user().can("global", "control-auctions-global")) throw ApiError(403, "You are not allowed to publish auctions.")
        if (a.s("status_name") != "auctions-draft") throw ApiError(422, "Only a draft can be published.")
        a.addProperty("status_name", "auctions-preview")
        c.ownView(a, "The auction has been published.")
    },
    Route("PUT", "$V1/auctions/{id}/cancel") { c ->
        val a = c.own()
        if (a.s("status_name") in listOf("auctions-cancelled", "auctions-awarded")) throw ApiError(422, "This auction can no longer be cancelled.")
        a.addProperty("status_name", "auctions-cancelled")
        c.ownView(a, "The auction has been cancelled.")
    },
    Route("PUT", "$V1/auctions/{id}/restart") { c ->
        val a = c.own()
        if (a.s("status_name") != "auctions-ended" || a.getAsJsonArray("bids").size() > 0) throw ApiError(422, "Only an ended auction without bids can be restarted.")
        a.addProperty("status_name", "auctions-preview")
        c.ownView(a, "The auction has been restarted.")
    },
    Route("PUT", "$V1/auctions/{id}/bids/{bid}/award") { c ->
        val a = c.own()
        if (!c.user().can("user", "award-bids-user")) throw ApiError(403, "You are not allowed to award bids.")
        val bid = a.getAsJsonArray("bids").map { it.asJsonObject }.firstOrNull { it.s("id") == c.arg("bid") } ?: throw ApiError(404, "Bid not found.")
        if (a.s("status_name") != "auctions-ended") throw ApiError(422, "Only an ended auction can be awarded.")
        a.addProperty("status_name", "auctions-awarded")
        a.add("awarded_bid", bid)
        c.ownView(a, "The bid has been awarded.")
    },
    // the multi-step upload's lists for the caller's country (makes, models of a make, submodels of a model, cities, vehicle sources)
    Route("GET", "$V1/config/makes") { c -> c.user(); payload(st.seed.getAsJsonArray("makes").filter { it.asJsonObject.s("country_code") == c.query["country_code"] }) },
    Route("GET", "$V1/config/models") { c -> c.user(); payload(st.seed.getAsJsonArray("models").filter { it.asJsonObject.s("make_id") == c.query["make_id"] }) },
    Route("GET", "$V1/config/submodels") { c -> c.user(); payload(st.seed.getAsJsonArray("submodels").filter { it.asJsonObject.s("model_id") == c.query["model_id"] }) },
    Route("GET", "$V1/config/citiesByCountry") { c -> c.user(); payload(st.seed.getAsJsonArray("cities").filter { it.asJsonObject.s("country_id") == c.query["country_id"] }) },
    Route("GET", "$V1/config/vehicleSources") { c -> c.user(); payload(st.seed.get("vehicle_sources")) },
    // the multi-step upload: a draft of the caller's country from the vehicle and owner steps, updated likewise, then published
    Route("POST", "$V1/auctions/multi-step") { c -> c.create() },
    Route("PUT", "$V1/auctions/{id}/multi-step") { c -> c.ownView(multiStep(c, c.own()), "The auction has been updated.") },
    // the one-step upload (the TH form's JSON body): the same fields, created or updated at once
    Route("POST", "$V1/auctions") { c -> c.create() },
    Route("PUT", "$V1/auctions/{id}") { c -> c.ownView(multiStep(c, c.own()), "The auction has been updated.") },
    // the form's auction durations and the annotation lists of the caller's country
    Route("GET", "$V1/config/timeLimits") { c -> c.user(); payload(st.seed.get("time_limits")) },
    Route("GET", "$V1/config/documentTypes") { c -> c.user(); payload(st.seed.getAsJsonArray("document_types").filter { it.asJsonObject.s("country_code") == c.query["country_code"] }) },
    Route("GET", "$V1/config/carParts") { c -> c.user(); payload(st.seed.getAsJsonArray("car_parts").filter { it.asJsonObject.s("country_code") == c.query["country_code"] }) },
    Route("GET", "$V1/config/defectTypes") { c -> c.user(); payload(st.seed.getAsJsonArray("defect_types").filter { it.asJsonObject.s("country_code") == c.query["country_code"] }) },
    Route("PUT", "$V1/auctions/{id}/multi-step/publish") { c ->
        val a = c.own()
        if (a.s("status_name") != "auctions-draft") throw ApiError(422, "Only a draft can be published.")
        a.addProperty("status_name", "auctions-preview")
        c.ownView(a, "The auction has been published.")
    },
    // an own auction's photos, documents and defects: a base64 data URI under a collection key, listed and deleted
    Route("POST", "$V1/auctions/{id}/files") { c ->
        val a = c.own()
        val bytes = c.image()
        val files = a.getAsJsonArray("associated_files")
        val id = "${a.s("id")}-${UploadState.nextAuctionFileId++}"
        st.files["$id.png"] = bytes
        val f = json("id" to id, "url" to "/files/$id.png", "thumbnail_url" to "/files/$id.png", "file_name" to "$id.png", "mime_type" to "image/png",
            "order_column" to (c.arg("order_column") ?: (files.size() + 1).toString()), "collection_name" to (c.arg("key") ?: "default"), "custom_properties" to JsonObject())
        files.add(f)
        payload(f.served().apply { addProperty("thumbnail_url", s("url")) })
    },
    Route("GET", "$V1/auctions/{id}/files") { c -> payload(v1View(c.own(), c.user().s("id")).getAsJsonArray("associated_files")) },
    // one file with its annotation (custom properties), and the annotation's update with the fields sent
    Route("GET", "$V1/auctions/{id}/files/{file}") { c -> payload(c.ownFile().served()) },
    Route("PUT", "$V1/auctions/{id}/files/{file}") { c ->
        val f = c.ownFile()
        listOf("car_part_id", "car_part_name", "defect_type_id", "defect_type_name", "document_type_id", "document_type_name", "image_description")
            .forEach { k -> c.arg(k)?.let { f.o("custom_properties").addProperty(k, it) } }
        payload(f.served())
    },
    Route("DELETE", "$V1/auctions/{id}/files/{file}") { c ->
        val files = c.own().getAsJsonArray("associated_files")
        val f = files.firstOrNull { it.asJsonObject.s("id") == c.arg("file") } ?: throw ApiError(404, "File not found.")
        files.remove(f)
        st.files.remove(f.asJsonObject.s("file_name"))
        Reply(204, null)
    },
    // dealers of a country for the admin picker: q matches name or phone, key is the first letter of the name, 20 a page
    Route("GET", "/api/v2/mobile/config/dealers") { c ->
        c.user()
        val country = c.query["country_code"] ?: throw ApiError(422, "The country_code field is required.")
        val q = c.query["q"].orEmpty().trim()
        val key = c.query["key"].orEmpty()
        val page = c.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        payload(st.users.filter { it.s("country").equals(country, true) && it.s("role") == "dealer" }
            .filter { q.isEmpty() || it.s("name")!!.contains(q, true) || it.s("phone")!!.contains(q) }
            .filter { key.isEmpty() || it.s("name")!!.startsWith(key, true) }
            .sortedBy { it.s("name") }.drop((page - 1) * 20).take(20)
            .map { json("value" to it.s("id"), "title" to it.s("name"), "additional_data" to
                json("contact_number" to it.s("phone"), "organization" to it.s("name"), "role" to st.seed.o("roles").o(it.s("role")!!).s("display_name"))) })
    },
    // purchase requests: the wizard's JSON kept as sent, with the files it names uploaded before (a base64 data URI each)
    Route("POST", "$V1/purchaseRequests") { c ->
        val u = c.user()
        if (c.body.entrySet().isEmpty()) throw ApiError(422, "The purchase request is empty.")
        UploadState.purchaseRequests.add(c.body.deepCopy().apply { addProperty("id", (UploadState.purchaseRequests.size + 1).toString()); addProperty("requester_id", u.s("id")) })
        Reply(201, json("success" to json("message" to "The purchase request has been submitted.")))
    },
    Route("POST", "/api/v1/files") { c ->
        c.user()
        val bytes = c.image()
        val id = "pr-${UploadState.nextAuctionFileId++}"
        st.files["$id.png"] = bytes
        UploadState.files[id] = json("id" to id, "url" to "/files/$id.png", "collection_name" to (c.arg("key") ?: "default"))
        payload(UploadState.files[id]!!.served())
    },
    Route("DELETE", "/api/v1/files/{file}") { c ->
        c.user()
        UploadState.files.remove(c.arg("file")) ?: throw ApiError(404, "File not found.")
        st.files.remove("${c.arg("file")}.png")
        Reply(204, null)
    },
    // LTA lookup: a captcha for the plate, then the registration record of a known plate for the right answer
    Route("POST", "$V1/inventories/lta/sessions/dereg_rebate") { c ->
        c.user()
        val plate = c.arg("car_plate")?.takeIf { it.isNotBlank() } ?: throw ApiError(422, "The car_plate field is required.")
        val session = st.newToken("lta")
        val answer = (1..4).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[java.security.SecureRandom().nextInt(32)] }.joinToString("")
        UploadState.captchas[session] = plate.uppercase() to answer
        // The captcha image is an all-black 40 by 16 PNG with no characters drawn on it, unlike a
        // real captcha, which shows its answer in the image; the answer exists only in
        // UploadState.captchas under the session id, where the results call reads it and removes
        // it.
        val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it) }
        payload(json("session_id" to session, "captcha_img" to java.util.Base64.getEncoder().encodeToString(png.toByteArray())))
    },
    Route("POST", "$V1/inventories/lta/results/dereg_rebate") { c ->
        c.user()
        val (plate, answer) = UploadState.captchas.remove(c.arg("session_id")) ?: throw ApiError(422, "The session has expired, please try again.")
        if (!answer.equals(c.arg("captcha"), true) || plate != c.arg("vehicle_no")?.uppercase()) throw ApiError(422, "The captcha is incorrect.")
        val record = st.seed.getAsJsonArray("lta_records").map { it.asJsonObject }.firstOrNull { it.s("licence_plate_number") == plate }
            ?: throw ApiError(404, "No vehicle found for this plate.")
        if (record.o("registration_data").s("current_owner_id") != c.arg("owner_id")) throw ApiError(422, "The owner ID does not match this vehicle.")
        payload(record)
    },
)

/** Fields that are the server's own, which a form's request does not set as sent (a start time in epoch seconds is read apart). */
private val serverFields = setOf("id", "seller_id", "status_name", "country_code", "created_at", "updated_at", "time_start", "time_end", "bids", "associated_files", "inventories", "owner")

/**
 * The form's fields onto the auction as sent (numbers as numbers); make and model come as ids of the
 * lists (TH, ID) or as names (SG); make, model, year and mileage are required, and the title defaults to make and model.
 * A start time sent as epoch seconds starts the auction then and ends it after the time limit (minutes).
 */
private fun multiStep(c: Call, a: JsonObject): JsonObject {
    listOf("manufacture_year", "mileage").forEach { if (c.arg(it).isNullOrBlank()) throw ApiError(422, "The $it field is required.") }
    fun title(list: String, id: String?) = st.seed.getAsJsonArray(list).map { it.asJsonObject }.firstOrNull { it.s("value") == id }?.s("title")
    val make = c.arg("make_id")?.takeIf { it.isNotBlank() }?.let { title("makes", it) ?: throw ApiError(422, "The selected make is invalid.") }
        ?: c.arg("make")?.takeIf { it.isNotBlank() } ?: throw ApiError(422, "The make_id field is required.")
    val model = c.arg("model_id")?.takeIf { it.isNotBlank() }?.let { title("models", it) ?: throw ApiError(422, "The selected model is invalid.") }
        ?: c.arg("model")?.takeIf { it.isNotBlank() } ?: throw ApiError(422, "The model_id field is required.")
    c.body.entrySet().filter { (k, v) -> k !in serverFields && v.isJsonPrimitive }.forEach { (k, v) ->
        if (k.endsWith("_price") && v.asString.isNotBlank() && v.asString.toBigDecimalOrNull() == null) throw ApiError(422, "The $k must be a number.")
        a.add(k, v.asString.toBigDecimalOrNull()?.takeIf { k.endsWith("_price") }?.let { com.google.gson.JsonPrimitive(it) } ?: v)
    }
    c.arg("time_start")?.toLongOrNull()?.let { s -> a.addProperty("time_start", st.iso(s * 1000)); a.addProperty("time_end", st.iso((s + 60 * (c.arg("time_limit")?.toLongOrNull() ?: 0)) * 1000)) }
    a.addProperty("make", make); a.addProperty("model", model)
    if (c.arg("title").isNullOrBlank()) a.addProperty("title", "$make $model")
    a.getAsJsonArray("inventories")?.get(0)?.asJsonObject?.apply { addProperty("make", make); addProperty("model", model); addProperty("mileage", c.arg("mileage")) }
    return a
}
