package sg.talbenia.dealers.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import sg.talbenia.dealers.models.objects.BidStatus
import sg.talbenia.dealers.models.objects.KeyData
import sg.talbenia.dealers.models.objects.UserBid
import sg.talbenia.dealers.network.v2.auction.AuctionListResponse
import sg.talbenia.dealers.network.v2.auction.AuctionV2SellerData
import sg.talbenia.dealers.network.v2.leads.GetLeadsResponse
import sg.talbenia.dealers.network.v2.leads.LeadsDataResponse

/** The JSON the auction, lead and bid endpoints send lands in the fields the screens read. */
class DealersModelsParsingTest {

    private val gson = Gson()

    @Test
    fun auctionListPageCarriesItsItemsAndPaging() {
        val json = """{"data":[{"id":"a1","bid_count":3,"highest_bid":{"id":"b9","amount":12500.5},
            "status":{"name":"auctions-active","display_name":"Live"},
            "additional_data":{"asking_price":20000,"agent_fee":"300","related_auction_ids":["a0"]}}],
            "meta":{"pagination":{"current_page":2,"total_pages":5}}}"""
        val type = object : TypeToken<AuctionListResponse<AuctionV2SellerData>>() {}.type
        val page: AuctionListResponse<AuctionV2SellerData> = gson.fromJson(json, type)

        assertEquals(2, page.meta?.pagination?.currentPage)
        assertEquals(5, page.meta?.pagination?.totalPages)
        val auction = page.data!!.single()
        assertEquals("a1", auction.id)
        assertEquals(3, auction.bidCount)
        assertEquals("b9", auction.highestBid?.id)
        assertEquals(BigDecimal("12500.5"), auction.highestBid?.amount)
        assertEquals("auctions-active", auction.status?.name)
        assertEquals("Live", auction.status?.displayName)
        assertEquals(BigDecimal("20000"), auction.additionalData?.askingPrice)
        assertEquals("300", auction.additionalData?.agentFee)
        assertEquals(listOf("a0"), auction.additionalData?.relatedAuctionIds)
        assertNull("the award dialog sets the fee, not the server", auction.agentFee)
    }

    @Test
    fun pageWithoutMetaLeavesPagingNull() {
        val type = object : TypeToken<AuctionListResponse<AuctionV2SellerData>>() {}.type
        val page: AuctionListResponse<AuctionV2SellerData> = gson.fromJson("""{"data":[]}""", type)
        assertNull(page.meta)
    }

    @Test
    fun bidStatusReadsTheKeyTheViewsSwitchOn() {
        val status = gson.fromJson("""{"name":"top_bidder","display_name":"Top bidder"}""", BidStatus::class.java)
        assertEquals("top_bidder", status.statusName)
        assertEquals("Top bidder", status.displayName)

        val userBid = gson.fromJson("""{"amount":1000,"type":"body_only"}""", UserBid::class.java)
        assertEquals(BigDecimal("1000"), userBid.amount)
        assertEquals("body_only", userBid.type)
    }

    @Test
    fun appointmentStatusMapsItsServerNames() {
        assertEquals(LeadsDataResponse.AppointmentStatus.SCHEDULED,
            LeadsDataResponse.AppointmentStatus.fromTitle("appointment-scheduled"))
        assertEquals(LeadsDataResponse.AppointmentStatus.SCHEDULE_CONFIRMED,
            LeadsDataResponse.AppointmentStatus.fromTitle("appointment-schedule-confirmed"))
        assertEquals(LeadsDataResponse.AppointmentStatus.UNSUCCESSFUL,
            LeadsDataResponse.AppointmentStatus.fromTitle("appointment-unsuccessful"))
        assertEquals(LeadsDataResponse.AppointmentStatus.UNKNOWN,
            LeadsDataResponse.AppointmentStatus.fromTitle(null))
        assertEquals(LeadsDataResponse.AppointmentStatus.UNKNOWN,
            LeadsDataResponse.AppointmentStatus.fromTitle("Appointment-Scheduled"))
    }

    @Test
    fun leadsPageCarriesLeadsWithTheirFirstAppointment() {
        val json = """{"data":[{"id":"l1","appointments":[{"id":"p1","start_time":"2024-01-02 10:00",
            "status":{"name":"appointment-scheduled","display_name":"Scheduled"},"time_slot_data":{"post_code":"50000"}}],
            "additional_data":{"make":"Toyota","price":5000,"interchange":true}}],
            "meta":{"pagination":{"current_page":1,"total_pages":3}}}"""
        val page = gson.fromJson(json, GetLeadsResponse::class.java)
        assertEquals(3, page.meta?.pagination?.totalPages)
        val lead = page.data!!.single()
        val appointment = lead.appointments!!.single()
        assertEquals("p1", appointment.id)
        assertEquals("appointment-scheduled", appointment.status?.name)
        assertEquals("50000", appointment.timeSlotData?.postCode)
        assertEquals(5000L, lead.additionalData?.price)
        assertEquals(true, lead.additionalData?.interchange)
    }

    @Test
    fun dealerSearchKeysAreTheLettersInOrder() {
        val keys = KeyData.instanceKeys().map { it.key }
        assertEquals(26, keys.size)
        assertEquals("A", keys.first())
        assertEquals("Z", keys.last())
    }
}
