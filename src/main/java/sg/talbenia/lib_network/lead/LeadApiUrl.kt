/*
 * Builds the request paths HttpUtil passes to the service: fixed endpoints are constants, and
 * per-record paths put ids into templates under /api/v2/mobile. The exceptions are getLeadListApi,
 * which prepends ApiUrlConfig.getEnvironmentV2, and getCampaignBannerApi, which appends to a
 * caller's url. JvmStatic lets Java call these as static methods.
 */
package sg.talbenia.lib_network.lead

import sg.talbenia.lib_network.ApiUrlConfig

object LeadApiUrl {
    const val LEAD_STATUS_API = "/api/v2/mobile/sellers/config/sell-form-nav-bar"

    const val LEAD_REASON_API = "/api/v2/mobile/sellers/config/lead-quotation-reject-reasons"

    const val CVA_CAR_LISTING = "/api/v2/mobile/financing-agent/agent-financing-forms"

    const val FEEDBACK_API = "/api/v2/mobile/feedback"

    @JvmStatic
    fun getCampaignBannerApi(url: String): String {
        // Appends a suffix to whatever url is given; for example, "/api/x" becomes
        // "/api/x/campaign-banner".
        return "$url/campaign-banner"
    }

    @JvmStatic
    fun getLeadListApi(url: String): String {
        // Plain concatenation with no separator added, so a prefix P and a url "/y" give "P/y".
        return ApiUrlConfig.getEnvironmentV2() + url
    }

    @JvmStatic
    fun getLeadDetailApi(id: String): String {
        // The id is inserted unescaped, so it should be a single path segment; for example, "42"
        // gives "/api/v2/mobile/sellers/lead-sell-forms/42".
        return "/api/v2/mobile/sellers/lead-sell-forms/$id"
    }

    @JvmStatic
    fun getLeadReject(id: String): String {
        return "/api/v2/mobile/sellers/lead-sell-forms/$id/offer-reject"
    }

    @JvmStatic
    fun submitInspectionBooking(id: String): String {
        return "/api/v2/mobile/sellers/lead-sell-forms/$id/book-inspection"
    }

    @JvmStatic
    fun rejectAuctionUrl(id: String): String {
        return "/api/v2/mobile/sellers/lead-sell-forms/$id/auction-offer-reject"
    }

    @JvmStatic
    fun rejectCounterOfferUrl(id: String): String {
        return "/api/v2/mobile/sellers/lead-sell-forms/$id/reject-counter-offer"
    }

    @JvmStatic
    fun getCvaDetailApi(id: String): String {
        return "/api/v2/mobile/financing-agent/agent-financing-forms/$id"
    }
    @JvmStatic
    fun uploadCvaPaymentImage(id: String): String {
        return "/api/v2/mobile/financing-agent/agent-financing-forms/$id/files"
    }
    @JvmStatic
    fun deleteCvaPaymentImage(formId: String, fileId: String): String {
        // Each id fills its own segment: form 7 and file 3 give
        // ".../agent-financing-forms/7/files/3".
        return "/api/v2/mobile/financing-agent/agent-financing-forms/$formId/files/$fileId"
    }

    @JvmStatic
    fun submitProofOfTransfer(formId: String): String {
        return "/api/v2/mobile/financing-agent/agent-financing-forms/$formId/submit-proof-of-transfer"
    }

    @JvmStatic
    fun viewPaymentReceipt(leadId: String): String {
        return "/api/v2/mobile/sellers/lead-sell-forms/$leadId/payment-document"
    }

    @JvmStatic
    fun getCampaignDetailUrl(campaignId: String): String {
        // The campaign id fills the segment that holds lead ids in the other lead-sell-forms
        // paths.
        return "/api/v2/mobile/sellers/lead-sell-forms/$campaignId/agent-rewards"
    }

    @JvmStatic
    fun campaignHistory(): String {
        return "/api/v2/mobile/sellers/lead-sell-forms/campaign-history"
    }
}
