// Replaces the profile and account endpoints of the app's API hosts (profile, profile picture, preferences, display name, language, persona, contact us).
package backend

import com.google.gson.JsonObject

private const val V1 = "/api/v1/mobile"
private const val V2 = "/api/v2/mobile"

/** What the contact-us form sent. */
class LoginStore {
    val contactNotes = ArrayList<JsonObject>()
}
val LoginState get() = st.store(::LoginStore)

val loginRoutes = listOf(
    Route("GET", "$V1/profile") { c ->
        val user = c.user()
        val id = user.s("id")
        val own = st.auctions.filter { it.s("seller_id") == id }
        payload(json("purchase_now_quota" to (user.get("purchase_now_quota") ?: 0), "membership_tier" to st.membership(user).get("membership_tier"),
            "auction_preferences" to user.s("auction_preferences"), "reviews" to reviewCount(id),
            "auctions" to json("bidded" to st.auctions.count { a -> a.getAsJsonArray("bids").any { it.asJsonObject.s("user_id") == id } },
                "sold" to own.count { it.s("status_name") == "auctions-awarded" }, "auctioning" to own.count { it.s("status_name") == "auctions-active" })))
    },
    Route("POST", "$V1/users/{id}/profileImage") { c ->
        val user = c.user()
        if (user.s("id") != c.params["id"]) throw ApiError(403, "Forbidden.")
        val file = c.need("file")
        if (!file.startsWith("data:image/") || ";base64," !in file) throw ApiError(422, "The file must be an image.")
        user.addProperty("profile_image_size", st.storeFile("avatar-${user.s("id")}.png", file).size)
        payload(st.userJson(user, c.bearer).apply { add("profile_image", json("id" to user.s("id"), "url" to "${BackendServer.httpUrl}/files/avatar-${user.s("id")}.png")) })
    },
    Route("GET", "$V1/config/preferences") { c -> c.user(); payload(json("template" to st.seed.get("preferences_template"))) },
    Route("PUT", "$V1/profile") { c -> c.user().addProperty("auction_preferences", c.need("auction_preferences")); payload(null) },
    Route("PUT", "$V1/account/display-name") { c ->
        val user = c.user()
        val name = c.need("display_name").trim()
        if (name.isEmpty() || name.length > 50) throw ApiError(422, "The display name must be 1 to 50 characters.")
        user.addProperty("display_name", name)
        Reply(200, json("data" to st.userJson(user, c.bearer), "success" to json("message" to "Display name updated.")))
    },
    Route("GET", "$V1/config/languages") { c -> c.user(); payload(st.seed.get("languages")) },
    Route("PUT", "$V1/account/language") { c ->
        val code = c.need("language")
        if (st.seed.getAsJsonArray("languages").none { it.asJsonObject.s("value") == code }) throw ApiError(422, "The selected language is invalid.")
        c.user().addProperty("language", code)
        payload(json("locale" to json("language" to code)))
    },
    Route("PUT", "$V2/account/persona") { c ->
        val user = c.user()
        val persona = c.need("persona")
        if (st.seed.getAsJsonArray("personas").none { it.asJsonObject.s("value") == persona }) throw ApiError(422, "The selected persona is invalid.")
        user.addProperty("persona", persona)
        payload(st.userJson(user, c.bearer))
    },
    Route("POST", "$V1/contactus") { c ->
        c.user()
        val note = json(*listOf("name", "contact_no", "email", "notes").map { it to c.need(it) }.toTypedArray())
        if ('@' !in note.s("email")!!) throw ApiError(422, "The email must be a valid email address.")
        LoginState.contactNotes.add(note)
        Reply(200, null)
    },
)
