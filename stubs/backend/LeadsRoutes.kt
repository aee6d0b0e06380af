// Replaces the lead, booking and insurance endpoints of the app's API hosts: lead forms and appointments, TH bookings and insurance staff codes held in memory, seeded from stubs/backend/seed/leads.json.
package backend

import com.google.gson.JsonObject

private const val V1 = "/api/v1/mobile"
private val st get() = BackendServer.state

/** The leads side's own store. */
object LeadsState {
    /** Insurance staff codes issued, by user id. */
    val staffCodes = HashMap<String, String>()
}

private fun Call.user(): JsonObject = st.userByToken(bearer) ?: throw ApiError(401, "Unauthenticated.")
private fun Call.need(name: String): String = arg(name)?.takeIf { it.isNotBlank() } ?: throw ApiError(422, "The $name field is required.")

val leadsRoutes = listOf(
    // The insurance partner's staff code of the agent, issued once per user.
    Route("POST", "$V1/insurances/fetch-staff-code") { c ->
        val u = c.user()
        if (c.need("externalUserId") != u.s("id")) throw ApiError(422, "The externalUserId does not match the user.")
        c.need("partnerCode")
        payload(json("staffCode" to LeadsState.staffCodes.getOrPut(u.s("id")!!) { "AG" + (1000 + LeadsState.staffCodes.size) }))
    },
)
