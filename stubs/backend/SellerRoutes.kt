// Replaces the seller, agent financing (CVA) and server-driven form endpoints of the app's API hosts: leads, offers, campaigns, CVA requests and forms held in memory, seeded from stubs/backend/seed.json.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private const val S = "/api/v2/mobile/sellers"
private const val CVA = "/api/v2/mobile/financing-agent/agent-financing-forms"

/** The seller side's own store, seeded once from the new keys of seed.json. */
class SellerStore {
    val leads by lazy { st.seedCopies("seller_leads") }
    val cvaRequests by lazy { st.seedCopies("cva_requests") }
    val campaigns by lazy { st.seedCopies("seller_campaigns") }
    val feedback = ArrayList<JsonObject>()
    /** Forms posted or put, by url path. */
    val submitted = ArrayList<Pair<String, JsonObject>>()
    var nextFileId = 1
}
val SellerState get() = st.store(::SellerStore)

private fun Call.price(name: String): String {
    val v = need(name)
    if ((v.toBigDecimalOrNull()?.signum() ?: 0) <= 0) throw ApiError(422, "The $name must be a positive number.")
    return v
}

/** The caller's own lead, else 404. */
private fun Call.lead(): JsonObject {
    val u = user()
    return SellerState.leads.firstOrNull { it.s("id") == arg("id") && it.s("user_id") == u.s("id") } ?: throw ApiError(404, "Lead not found.")
}

/** Moves a lead whose status is one of [from] to a new tab and status, else 422. */
private fun JsonObject.move(from: List<String>, stage: String, status: String, label: String): JsonObject {
    if (s("status") !in from) throw ApiError(422, "This offer can no longer be changed.")
    addProperty("stage", stage)
    addProperty("status", status)
    addProperty("status_display_name", label)
    return this
}

private fun leadView(l: JsonObject): JsonObject = l.deepCopy().apply {
    add("status", json("name" to l.s("status")))
    remove("user_id"); remove("stage"); remove("detail")
}

/** One tab of the sell page: its name, label, lead count and the list url the app loads it from. */
private fun navTab(user: JsonObject, name: String): JsonObject {
    val count = SellerState.leads.count { it.s("user_id") == user.s("id") && it.s("stage") == name }
    val url = if (name == "agent_rewards") "$S/agent-rewards" else "$S/lead-sell-forms?status=$name"
    return json("name" to name, "display_name" to st.seed.o("seller_tab_names").s(name), "count" to count, "url" to url)
}

/** The vouchers of the user's country for a lead: each is available once the lead's offer reaches its minimum. */
private fun vouchers(user: JsonObject, lead: JsonObject): List<JsonObject> =
    st.seed.getAsJsonArray("seller_vouchers").map { it.asJsonObject }.filter { it.s("country") == user.s("country") }.map { v ->
        val reached = (lead.s("offer_value")?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO) >= v.get("min_offer").asBigDecimal
        v.deepCopy().apply { remove("country"); remove("min_offer"); addProperty("is_available", if (reached) "1" else "0") }
    }

private fun cva(c: Call): JsonObject {
    val u = c.user()
    return SellerState.cvaRequests.firstOrNull { it.s("id") == c.arg("id") && it.s("user_id") == u.s("id") } ?: throw ApiError(404, "Request not found.")
}

private fun form(c: Call, key: String): Reply {
    c.user()
    val f = st.seed.o("seller_forms").get(key)?.asJsonObject ?: throw ApiError(404, "Form not found.")
    return Reply(200, json("data" to f, "success" to json("message" to "OK")))
}

/** A submitted form (the form's items with their values): every required item of the form it answers must have a value. */
private fun submit(c: Call, formKey: String): JsonObject {
    c.user()
    val sent = c.body.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()
    st.seed.o("seller_forms").get(formKey)?.asJsonObject?.getAsJsonArray("items")?.forEach { item ->
        val i = item.asJsonObject
        if (i.o("type_config").get("required")?.asBoolean == true && sent.none { it.s("name") == i.s("name") && !it.s("value").isNullOrBlank() })
            throw ApiError(422, "The ${i.s("name")} field is required.")
    }
    SellerState.submitted.add(c.path to c.body)
    return c.body
}

/** A field of a submitted form: an item's value, or a plain field. */
private fun Call.field(name: String): String = body.getAsJsonArray("items")?.map { it.asJsonObject }?.firstOrNull { it.s("name") == name }?.s("value")
    ?.takeIf { it.isNotBlank() } ?: need(name)

val sellerRoutes = listOf(
    Route("POST", "/api/v2/mobile/feedback") { c ->
        val u = c.user()
        SellerState.feedback.add(json("user_id" to u.s("id"), "content" to c.need("content"), "app_version" to c.arg("app_version"), "device_os" to c.arg("device_os")))
        payload(json("status" to "success"))
    },
    Route("GET", "$S/config/sell-form-nav-bar") { c ->
        val u = c.user()
        val nav = st.seed.o("seller_nav").get(u.s("country"))?.asJsonArray ?: throw ApiError(404, "No sell page for this country.")
        payload(nav.map { g ->
            if (g.isJsonPrimitive) navTab(u, g.asString)
            else g.asJsonObject.let { json("name" to it.s("name"), "display_name" to it.s("display_name"),
                "status" to it.getAsJsonArray("status").map { n -> navTab(u, n.asString) }) }
        })
    },
    Route("GET", "$S/config/lead-quotation-reject-reasons") { c -> c.user(); payload(st.seed.get("seller_reject_reasons")) },
    Route("GET", "$S/lead-sell-forms") { c ->
        val u = c.user()
        val stage = c.need("status")
        paged(c, SellerState.leads.filter { it.s("user_id") == u.s("id") && it.s("stage") == stage }.map(::leadView))
    },
    Route("GET", "$S/lead-sell-forms/vouchers") { c ->
        val u = c.user()
        val lead = SellerState.leads.firstOrNull { it.s("id") == c.arg("lead_sell_form_id") && it.s("user_id") == u.s("id") } ?: throw ApiError(404, "Lead not found.")
        payload(vouchers(u, lead))
    },
    Route("GET", "$S/agent-rewards") { c ->
        val u = c.user()
        paged(c, SellerState.campaigns.filter { it.s("user_id") == u.s("id") }.map { it.o("reward") })
    },
    Route("GET", "$S/agent-rewards/campaign-banner") { c ->
        val u = c.user()
        val active = SellerState.campaigns.firstOrNull { it.s("user_id") == u.s("id") && it.o("detail").get("campaign_active").asBoolean } ?: throw ApiError(404, "No active campaign.")
        payload(json("campaign_id" to active.o("detail").get("campaign_id"), "campaign_name" to active.o("detail").s("campaign_name"), "message" to active.s("banner")))
    },
    Route("GET", "$S/lead-sell-forms/campaign-history") { c ->
        val u = c.user()
        val history = SellerState.campaigns.filter { it.s("user_id") == u.s("id") }.groupBy { it.s("period")!! }.map { (period, list) ->
            json("title" to period, "campaign" to list.map { it.o("reward") })
        }
        paged(c, history)
    },
    Route("GET", "$S/lead-sell-forms/{id}/agent-rewards") { c ->
        val u = c.user()
        val campaign = SellerState.campaigns.firstOrNull { it.s("user_id") == u.s("id") && it.o("reward").s("campaign_id") == c.arg("id") } ?: throw ApiError(404, "Campaign not found.")
        payload(campaign.o("detail"))
    },
    Route("GET", "$S/lead-sell-forms/{id}") { c -> payload(c.lead().o("detail")) },
    Route("POST", "$S/lead-sell-forms/{id}/offer-reject") { c ->
        val lead = c.lead()
        c.arg("reason_id")?.takeIf { it.isNotBlank() }?.let { id ->
            if (st.seed.getAsJsonArray("seller_reject_reasons").none { it.asJsonObject.s("id") == id }) throw ApiError(422, "The selected reason is invalid.")
        }
        val target = c.price("target_price")
        lead.move(listOf("lead-sell-form-pending-acceptance"), "rejected", "lead-sell-form-rejected", "Rejected")
        lead.addProperty("target_price", target)
        lead.addProperty("remarks", c.arg("remarks"))
        payload(json("status" to lead.s("status")))
    },
    Route("POST", "$S/lead-sell-forms/{id}/reject-counter-offer") { c ->
        val lead = c.lead().move(listOf("lead-sell-form-counter-offer-pending-acceptance"), "rejected", "lead-sell-form-counter-offer-rejected", "Counter Offer Rejected")
        payload(json("status" to lead.s("status")))
    },
    Route("POST", "$S/lead-sell-forms/{id}/auction-offer-reject") { c ->
        val lead = c.lead()
        // The MY dialog rejects the highest bid without asking for a target price.
        val target = c.arg("target_price")?.takeIf { it.isNotBlank() }?.let { c.price("target_price") }
        lead.move(listOf("lead-sell-form-auction-pending-acceptance"), "rejected", "lead-sell-form-rejected", "Rejected")
        lead.addProperty("target_price", target)
        lead.addProperty("remarks", c.arg("remarks"))
        payload(json("status" to lead.s("status")))
    },
    Route("POST", "$S/lead-sell-forms/{id}/book-inspection") { c ->
        val lead = c.lead().move(listOf("lead-sell-form-pending-acceptance"), "appointment", "lead-sell-form-pending-inspection", "Pending Inspection")
        payload(json("status" to lead.s("status")))
    },
    Route("POST", "$S/lead-sell-forms/{id}/payment-document") { c ->
        val lead = c.lead().move(listOf("lead-sell-form-completed", "lead-sell-form-payment-document-viewed"), "completed",
            "lead-sell-form-payment-document-viewed", "Receipt Viewed")
        payload(json("status" to lead.s("status")))
    },
    Route("GET", "$S/config/{form}") { c -> form(c, c.arg("form")!!) },
    Route("GET", "$S/lead-sell-forms/{id}/payment-detail-form") { c -> c.lead(); form(c, "payment-detail-form") },
    Route("POST", "$S/lead-sell-forms/{id}/payment-detail-form") { c ->
        val lead = c.lead()
        submit(c, "payment-detail-form")
        lead.addProperty("has_payment_detail", true)
        payload(json("id" to lead.s("id")))
    },
    Route("POST", "$S/lead-sell-forms/{id}/accept-offer") { c ->
        val lead = c.lead()
        val pending = listOf("lead-sell-form-pending-acceptance", "lead-sell-form-counter-offer-pending-acceptance", "lead-sell-form-auction-pending-acceptance")
        submit(c, if (lead.s("status") == "lead-sell-form-auction-pending-acceptance") "auction-offer-accept-form" else "lead-payment-form")
        // The vouchers applied must be ones this lead can take.
        val applied = c.body.getAsJsonArray("voucher_ids")?.map { it.asString }.orEmpty()
        val usable = vouchers(c.user(), lead).filter { it.s("is_available") == "1" }.map { it.s("id") }
        if (applied.any { it !in usable }) throw ApiError(422, "The selected voucher is not available.")
        lead.add("voucher_ids", gson.toJsonTree(applied))
        lead.move(pending, "handover", "lead-sell-form-accepted", "Accepted")
        payload(json("id" to lead.s("id")))
    },
    Route("GET", "$S/car-price") { c ->
        c.user()
        val prices = st.seed.getAsJsonArray("seller_car_prices").map { it.asJsonObject }
        val year = c.need("manufacture_year").toIntOrNull() ?: throw ApiError(422, "The manufacture year must be a number.")
        val p = prices.firstOrNull { it.s("model_id") == c.need("model_id") } ?: throw ApiError(422, "No price data for this car.")
        val age = (p.get("base_year").asInt - year).coerceAtLeast(0)
        val base = p.get("base_price").asInt * Math.pow(0.9, age.toDouble())
        payload(json("minimum" to (base * 0.95).toInt(), "maximum" to (base * 1.05).toInt()))
    },
    // agent financing
    Route("GET", CVA) { c ->
        val u = c.user()
        payload(SellerState.cvaRequests.filter { it.s("user_id") == u.s("id") && it.s("status") != "Draft" }.map {
            json("id" to it.s("id"), "car_plate" to it.s("car_plate"), "title" to it.s("title"), "status" to it.s("status"), "overdue_date" to it.s("overdue_date"))
        })
    },
    // A new request starts as the caller's draft, which takes the form's photos until it is submitted.
    Route("GET", "$CVA/draft-form") { c ->
        val u = c.user()
        val r = json("id" to (9000 + SellerState.cvaRequests.size + 1).toString(), "user_id" to u.s("id"), "status" to "Draft", "files" to JsonArray())
        SellerState.cvaRequests.add(r)
        Reply(200, json("data" to json("id" to r.s("id")!!.toInt(), "items" to JsonArray()), "success" to json("message" to "OK")))
    },
    Route("PUT", "$CVA/{id}/submit") { c ->
        val r = cva(c)
        if (r.s("status") != "Draft") throw ApiError(422, "This request has already been submitted.")
        submit(c, "cva-request-form")
        r.addProperty("car_plate", c.field("car_plate"))
        // The detail's sections, under the keys the detail reads, from the fields sent.
        fun section(vararg keys: Pair<String, String>) = json(*keys.mapNotNull { (k, sent) -> c.arg(sent)?.let { k to it } }.toTypedArray())
        r.add("car_details", section("car_plate" to "car_plate", "brand" to "make_id", "model" to "model_id", "submodel" to "submodel_id",
            "transmission" to "transmission", "manufacture_year" to "manufacture_year", "tax_expiration_date" to "tax_expiration_date",
            "mileage" to "mileage", "mileage_record" to "mileage_record", "colour" to "colour"))
        r.add("documents", section("STNK" to "is_STNK_valid", "outstanding_loan" to "outstanding_loan", "document_validation" to "document_validation"))
        r.add("price", section("transaction_price" to "transaction_price"))
        listOf("title" to "", "overdue_date" to "", "description" to "", "payment_details" to "").forEach { (k, v) -> r.addProperty(k, v) }
        r.addProperty("status", "Pending")
        payload(json("id" to r.s("id")))
    },
    Route("GET", "$CVA/{id}") { c -> payload(cva(c).deepCopy().apply { remove("user_id") }) },
    Route("POST", "$CVA/{id}/files") { c ->
        val r = cva(c)
        val data = c.need("file")
        val name = c.need("file_item_name")
        val id = (SellerState.nextFileId++).toString()
        st.storeFile("cva-$id.png", data)
        val f = json("id" to id, "url" to "${BackendServer.httpUrl}/files/cva-$id.png", "collection_name" to "payment_proof",
            "custom_properties" to json("file_item_name" to name, "published" to false), "size" to data.length)
        r.getAsJsonArray("files").add(f)
        payload(json("id" to id, "url" to f.s("url")))
    },
    Route("DELETE", "$CVA/{id}/files/{file}") { c ->
        val files = cva(c).getAsJsonArray("files")
        val f = files.firstOrNull { it.asJsonObject.s("id") == c.arg("file") } ?: throw ApiError(404, "File not found.")
        files.remove(f)
        st.files.remove("cva-${f.asJsonObject.s("id")}.png")
        payload(JsonObject())
    },
    Route("PUT", "$CVA/{id}/submit-proof-of-transfer") { c ->
        val r = cva(c)
        if (r.s("status") !in listOf("Approved", "Overdue") || r.s("payment_details") == "Submitted") throw ApiError(422, "This request is not waiting for payment.")
        if (r.getAsJsonArray("files").none { it.asJsonObject.o("custom_properties").s("file_item_name") == "proof_of_transfer" })
            throw ApiError(422, "Please upload the proof of transfer first.")
        r.addProperty("status", "Sold")
        r.addProperty("payment_details", "Submitted")
        payload(r.deepCopy().apply { remove("user_id") })
    }
)
