// Replaces the lead, booking and insurance endpoints of the app's API hosts: lead forms and appointments, TH bookings and insurance staff codes held in memory, seeded from stubs/backend/seed/leads.json.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate

private const val V1 = "/api/v1/mobile"
private const val V2 = "/api/v2/mobile"
private const val S = "$V2/sellers"

/** The leads side's own store. */
class LeadsStore {
    /** Insurance staff codes issued, by user id. */
    val staffCodes = HashMap<String, String>()
    /** Booked appointments: kind (inspection/handover), lead id, location_id, time_slot, start_time. */
    val appointments = ArrayList<JsonObject>()
    /** TH leads with their inspection appointments (the bookings list). */
    val thLeads by lazy { st.seedCopies("th_leads") }
}
val LeadsState get() = st.store(::LeadsStore)

private fun list(key: String) = st.seed.getAsJsonArray(key).map { it.asJsonObject }

/** A day's slots at a location: each seeded slot with what is left after the bookings. */
private fun daySlots(locationId: String, date: String) = JsonArray().apply {
    list("lead_time_slots").forEach { t ->
        val booked = LeadsState.appointments.count { it.s("location_id") == locationId && it.s("time_slot") == t.s("value") && it.s("start_time") == date }
        val left = t.get("slots_set").asInt - booked
        add(t.deepCopy().apply { addProperty("date", date); addProperty("slots_left", left); addProperty("has_inspection", left > 0) })
    }
}

/** Books the appointment of a request (its location, slot and day must have a place left), else 422. */
private fun book(c: Call, key: String, kind: String, leadId: String): JsonObject {
    val a = c.body.get(key)?.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError(422, "The appointment is required.")
    val location = a.s("location_id") ?: throw ApiError(422, "Please choose a location.")
    if (list("lead_locations").none { it.s("value") == location } && st.seed.o("lead_on_site_location").s("value") != location)
        throw ApiError(422, "The location is invalid.")
    if (a.s("location_type") == "mobile" && a.s("address").isNullOrBlank()) throw ApiError(422, "The address field is required.")
    val date = a.s("start_time") ?: throw ApiError(422, "Please choose a date.")
    val slot = daySlots(location, date).map { it.asJsonObject }.firstOrNull { it.s("value") == a.s("time_slot") } ?: throw ApiError(422, "Please choose a time slot.")
    if (slot.get("slots_left").asInt <= 0) throw ApiError(422, "This time slot is fully booked.")
    return a.deepCopy().apply { addProperty("kind", kind); addProperty("lead_id", leadId) }.also { LeadsState.appointments.add(it) }
}

val leadsRoutes = listOf(
    // The insurance partner's staff code of the agent, issued once per user.
    Route("POST", "$V1/insurances/fetch-staff-code") { c ->
        val u = c.user()
        if (c.need("externalUserId") != u.s("id")) throw ApiError(422, "The externalUserId does not match the user.")
        c.need("partnerCode")
        payload(json("staffCode" to LeadsState.staffCodes.getOrPut(u.s("id")!!) { "AG" + (1000 + LeadsState.staffCodes.size) }))
    },
    // Before the seller routes: their GET lead-sell-forms/{id} would take "draft-form" for a lead id.
    Route("GET", "$S/lead-sell-forms/draft-form") { c -> c.user(); Reply(200, json("data" to st.seed.get("lead_draft_form"))) },
    // The filled lead form with its inspection appointment: a new lead of the user, in the pending tab.
    Route("PUT", "$S/lead-sell-forms") { c ->
        val u = c.user()
        val items = c.body.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()
        st.seed.o("lead_draft_form").getAsJsonArray("items").map { it.asJsonObject }.forEach { f ->
            if (f.o("type_config").get("required")?.asBoolean == true && items.none { it.s("name") == f.s("name") && !it.s("value").isNullOrBlank() })
                throw ApiError(422, "The ${f.s("name")} field is required.")
        }
        val id = (7001 + SellerState.leads.count { it.s("id")!!.startsWith("7") }).toString()
        book(c, "inspection_appointment", "inspection", id)
        val plate = items.first { it.s("name") == "car_plate" }.s("value")
        SellerState.leads.add(json("id" to id, "lead_id" to "L$id", "user_id" to u.s("id"), "stage" to "pending", "status" to "lead-sell-form-pending-inspection",
            "status_display_name" to "Pending Inspection", "car_plate" to plate, "has_handover_appointment" to false))
        payload(json("id" to id, "items" to items))
    },
    Route("POST", "$S/lead-sell-forms/{id}/handover-appointment") { c ->
        val u = c.user()
        val lead = SellerState.leads.firstOrNull { it.s("id") == c.arg("id") && it.s("user_id") == u.s("id") } ?: throw ApiError(404, "Lead not found.")
        if (lead.s("stage") != "handover" || lead.get("has_handover_appointment")?.asBoolean == true) throw ApiError(422, "This lead cannot book a handover.")
        book(c, "handover_appointment", "handover", lead.s("id")!!)
        lead.addProperty("has_handover_appointment", true)
        payload(json("id" to lead.s("id")))
    },
    Route("GET", "$V2/config/non-partnership-locations") { c ->
        c.user()
        val type = c.query["appointment_type"] ?: "inspection"
        payload(list("lead_locations").filter { l -> l.getAsJsonArray("appointment_types").any { it.asString == type } })
    },
    Route("GET", "$V2/config/on-site-location") { c -> c.user(); payload(st.seed.get("lead_on_site_location")) },
    Route("GET", "$V2/config/is-on-site-location") { c -> c.user(); payload(listOf(st.seed.get("lead_on_site_location"))) },
    Route("GET", "$V2/config/inspection-postcodes") { c -> c.user(); payload(st.seed.get("lead_postcodes")) },
    Route("GET", "$V2/config/address") { c ->
        c.user()
        payload(list("lead_locations").firstOrNull { it.s("value") == c.need("location_id") }?.s("address") ?: throw ApiError(404, "Location not found."))
    },
    // The dealer's bookings: leads by the first appointment's day, the rejected tab holding the unsuccessful ones.
    Route("GET", "$S/leads") { c ->
        val u = c.user()
        val reject = c.query["tab_type"] == "reject"
        val from = c.query["filterDate[appointments:start_time][from]"]
        val to = c.query["filterDate[appointments:start_time][to]"]
        val leads = LeadsState.thLeads.filter { l ->
            val a = l.getAsJsonArray("appointments").firstOrNull()?.asJsonObject
            val day = a?.s("start_time")?.take(10)
            l.s("user_id") == u.s("id") && (a?.o("status")?.s("name") == "appointment-unsuccessful") == reject &&
                (from == null || (day != null && day >= from)) && (to == null || (day != null && day <= to))
        }.map { it.deepCopy().apply { remove("user_id") } }
        paged(c, leads)
    },
    // An appointment's status change; only a scheduled or confirmed appointment can be cancelled.
    Route("PUT", "$V1/leads/{lead}/appointments/{appointment}") { c ->
        val u = c.user()
        val lead = LeadsState.thLeads.firstOrNull { it.s("id") == c.arg("lead") && it.s("user_id") == u.s("id") } ?: throw ApiError(404, "Lead not found.")
        val a = lead.getAsJsonArray("appointments").map { it.asJsonObject }.firstOrNull { it.s("id") == c.arg("appointment") } ?: throw ApiError(404, "Appointment not found.")
        if (c.need("status_name") != "appointment-unsuccessful") throw ApiError(422, "The status is invalid.")
        if (a.o("status").s("name") !in listOf("appointment-scheduled", "appointment-schedule-confirmed")) throw ApiError(422, "This appointment can no longer be cancelled.")
        a.add("status", json("id" to 3, "name" to "appointment-unsuccessful", "display_name" to "Unsuccessful"))
        payload(lead.deepCopy().apply { remove("user_id") })
    },
    // A location's slots for each day from start_time to end_time (at most a month).
    Route("GET", "$V2/time-slots/range/{type}") { c ->
        c.user()
        val location = c.need("location_id")
        val from = LocalDate.parse(c.need("start_time"))
        val to = LocalDate.parse(c.need("end_time")).coerceAtMost(from.plusDays(31))
        val days = JsonObject()
        generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.forEach { days.add(it.toString(), daySlots(location, it.toString())) }
        Reply(200, json("data" to days, "success" to json("message" to "OK")))
    },
)
