// Replaces the backend's onboarding and verification endpoints: verification requests, dealer activation, user documents, banks and persona, answering from BackendState.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private const val V1 = "/api/v1/mobile"
private const val V2 = "/api/v2/mobile"

private fun Call.own(): JsonObject = user().also { if (it.s("id") != arg("id")) throw ApiError(403, "These files are not yours.") }
/** The ids the user files get. */
class OnboardStore { var nextFileId = 7001 }
val OnboardState get() = st.store(::OnboardStore)
private fun files(u: JsonObject): JsonArray = u.getAsJsonArray("files") ?: JsonArray().also { u.add("files", it) }

/** Keeps the request on the user and marks the user as waiting for verification; answers the user as signed in. */
private fun request(c: Call, kind: String, fields: List<String>): Reply {
    val u = c.user()
    u.add("verification_request", json("type" to kind, *fields.map { it to c.arg(it) }.toTypedArray()))
    u.addProperty("has_request_verification", true)
    return payload(st.userJson(u, c.bearer))
}

val onboardRoutes = listOf(
    Route("POST", "$V1/verify") { c ->
        listOf("name", "company_name", "phone").forEach { c.need(it) }
        request(c, "dealer", listOf("name", "line_id", "company_name", "company_registration_number", "company_location", "phone", "email", "onboarding_choice", "referral_id"))
    },
    Route("POST", "$V1/verifyAgent") { c ->
        listOf("name", "phone").forEach { c.need(it) }
        request(c, "agent", listOf("name", "phone", "email", "line_id", "id_card_number", "company_name", "company_registration_number", "referral_id", "onboarding_choice", "bene_account_number", "bic"))
    },
    Route("GET", "$V1/config/banks") { _ -> payload(st.seed.getAsJsonArray("banks")) },
    // A dealer with a valid activation code is verified at once; a Thai dealer sends ID photos instead and waits for review.
    Route("POST", "$V1/verifyDealer") { c ->
        val u = c.user()
        listOf("name", "phone", "company_name", "company_location").forEach { c.need(it) }
        if (st.countryOf(u).s("country_code") == "TH") {
            if ((c.body.getAsJsonArray("files")?.size() ?: 0) == 0) throw ApiError(422, "Please upload your ID card.")
            u.addProperty("has_request_verification", true)
        } else {
            val code = c.need("activation_code")
            val codes = st.seed.getAsJsonObject("activation_codes")
            if (codes.s(code) != u.s("phone")) throw ApiError(422, "The activation code is invalid.")
            codes.remove(code)
            u.addProperty("is_verified", true)
        }
        payload(st.userJson(u, c.bearer))
    },
    Route("POST", "$V1/users/{id}/files") { c ->
        val u = c.own()
        val data = c.need("file")
        val id = (OnboardState.nextFileId++).toString()
        st.storeFile("user-$id.png", data)
        val f = json("id" to id, "url" to "${BackendServer.httpUrl}/files/user-$id.png", "collection_name" to (c.arg("key") ?: "documents"),
            "custom_properties" to JsonObject(), "size" to data.length)
        files(u).add(f)
        payload(f)
    },
    Route("DELETE", "$V1/users/{id}/files/{file}") { c ->
        val list = files(c.own())
        val f = list.firstOrNull { it.asJsonObject.s("id") == c.arg("file") } ?: throw ApiError(404, "File not found.")
        list.remove(f)
        st.files.remove("user-${f.asJsonObject.s("id")}.png")
        payload(JsonObject())
    },
    Route("PUT", "$V2/account/guest/persona") { c ->
        val u = c.user()
        val persona = c.need("persona")
        if (st.seed.getAsJsonArray("personas").none { it.asJsonObject.s("value") == persona }) throw ApiError(422, "The selected persona is invalid.")
        u.addProperty("persona", persona)
        payload(st.userJson(u, c.bearer))
    },
)
