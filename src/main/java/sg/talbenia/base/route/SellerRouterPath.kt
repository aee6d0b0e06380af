/*
 * Holds the ARouter paths of the seller flow, plus helpers that open them with the extras each
 * page reads. ARouter groups paths by their first segment, so these routes span the seller, form,
 * buyer and campaign groups. The sell, payment, accept offer and calculator helpers all target
 * SELLER_FORM_PAGE and tell the page what to load through the url, title, type and flag extras.
 * Three helpers check a flag first, and when it is false they open the pending account page with a
 * title and tip text instead. Extra keys are written inline here, and several repeat the FORM_
 * keys in CommonPath.
 */
package sg.talbenia.base.route

import com.alibaba.android.arouter.launcher.ARouter
import java.util.ArrayList
import sg.talbenia.base.entity.FormPoto

/**
 * Has no instance members, and everything sits in the companion object, so callers use calls such
 * as SellerRouterPath.launchSellForm(title).
 */
class SellerRouterPath {

    companion object {
        //Seller home
        const val SELLER_HOME = "/seller/home"

        //Seller management
        const val SELLER_MAIN_PAGE = "/seller/main"

        //Seller detail page
        const val SELLER_DETAIL_PAGE = "/seller/detail"

        //Seller detail v2 page
        const val SELLER_DETAIL_V2_PAGE = "/seller/detail/v2"

        //Seller-lead page
        const val SELLER_LEAD = "/seller/lead"

        //Seller-leads my listing page
        const val SELLER_LEAD_MY_LISTING = "/seller/my/lead"

        //Seller-feedback page
        const val SELLER_FEEDBACK = "/seller/feedback"

        //Seller-form page
        const val SELLER_FORM_PAGE = "/form/seller-form"

        //Seller form calculator
        const val SELLER_FORM_CALCULATOR = "/form/seller-form-calculator"

        /**
         * This is the fallback page for the three gated helpers, which send it the title,
         * tip_title and tip_description extras.
         */
        const val SELLER_PENDING_ACCOUNT_PAGE = "/buyer/pending_account_page"


        //Seller-form FragmentPage(Selling a car)
        const val SELLER_FORM_FRAGMENT_PAGE = "/form/seller-form-fragment"

        /** Agent seller leads model(seller-form) */
        const val SELLER_LEAD_MY = "/buyer/lead-my"
        /**
         * SELLER_LEAD_MY is opened both for a new lead and by launchHandOverPage, and the
         * isCreateInspectionAppointment extra tells the two cases apart; SELLER_LEAD_ID is opened
         * only for a new lead.
         */
        const val SELLER_LEAD_ID = "/buyer/lead-id"

        //Seller auctions page
        const val SELLER_AUCTIONS = "/seller/auctions"

        //Seller calculator page
        const val SELLER_ESTIMATED_PRICE = "/form/seller-estimated-price"
        /**
         * This is the target of launchEstimatedPriceErrorPage, which passes the message under the
         * error key.
         */
        const val SELLER_ESTIMATED_PRICE_ERROR = "/form/seller-estimated-price-error-page"

        //Campaign page
        const val SELLER_CAMPAIGN_HISTORY_PAGE = "/seller/campaign-history"
        /**
         * This path uses the campaign group rather than the seller group, so its page must be
         * registered under that group.
         */
        const val SELLER_CAMPAIGN_DETAIL = "/campaign/detail"

        //Agent rewards page
        const val SELLER_AGENT_REWARDS = "/seller/rewards"


        /**
         * 跳转到MY的lead表单页面,无创建权限时跳转到待开户页面
         */
        fun launchLeadFormMYPage(
            hasPermissionToCreate: Boolean,
            isFromCarPrice: Boolean = false,
            targetPrice: Int = 0
        ) {
            // With permission, opens the lead page as a new inspection appointment and forwards
            // isFromCarPrice and targetPrice; for example, launchLeadFormMYPage(true) sends false
            // and 0 through the defaults.
            if (hasPermissionToCreate) {
                ARouter.getInstance()
                    .build(SELLER_LEAD_MY)
                    .withBoolean("isCreateInspectionAppointment", true)
                    .withBoolean("hasPermissionToCreate", true)
                    .withBoolean("isFromCarPrice", isFromCarPrice)
                    .withInt("targetPrice", targetPrice)
                    .navigation()
            } else {
                // Without permission, the pending page gets fixed English title and tip text here,
                // whereas the ID and calculator helpers take that text from the caller.
                ARouter.getInstance()
                    .build(SELLER_PENDING_ACCOUNT_PAGE)
                    .withString("title", "Request A Quote")
                    .withString("tip_title", "Account Pending Verification")
                    .withString("tip_description", "Check back later to Request A Quote.")
                    .navigation()
            }
        }

        /**
         * Uses the same gate as launchLeadFormMYPage but opens SELLER_LEAD_ID, with fallback text
         * supplied by the caller; canGetEstimatedPrice and proposedPrice are sent under the same
         * isFromCarPrice and targetPrice keys that the MY helper uses.
         */
        fun launchLeadFormIDPage(
            canGetOffers: Boolean,
            canGetEstimatedPrice: Boolean = false,
            proposedPrice: Int = 0,
            pageTitle: String,
            title: String,
            message: String
        ) {
            // hasPermissionToCreate is sent as true here because this branch runs only when
            // canGetOffers is true.
            if (canGetOffers) {
                ARouter.getInstance()
                    .build(SELLER_LEAD_ID)
                    .withBoolean("isCreateInspectionAppointment", true)
                    .withBoolean("hasPermissionToCreate", true)
                    .withBoolean("isFromCarPrice", canGetEstimatedPrice)
                    .withInt("targetPrice", proposedPrice)
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build(SELLER_PENDING_ACCOUNT_PAGE)
                    .withString("title", pageTitle)
                    .withString("tip_title", title)
                    .withString("tip_description", message)
                    .navigation()
            }
        }

        /**
         * Opens the price calculator as a form on SELLER_FORM_PAGE, gated by canGetEstimatedPrice
         * in the same way the lead helpers are gated.
         */
        fun launchCarPriceCalculatorPage(
            canGetEstimatedPrice: Boolean,
            pageTitle: String,
            title: String,
            message: String
        ) {
            // The calculator form is not auto-saved and hides the privacy policy, and pageTitle is
            // used as the title in both branches.
            if (canGetEstimatedPrice) {
                ARouter.getInstance()
                    .build(SELLER_FORM_PAGE)
                    .withString("url", "/api/v2/mobile/sellers/config/car-price-calculator-form")
                    .withString("title", pageTitle)
                    .withString("type", FormType.CAR_PRICE_CALCULATOR_FORM_TYPE.type)
                    .withBoolean("auto_save", false)
                    .withBoolean("show_privacy_policy", false)
                    .navigation()
            } else {
                // The refused branch receives the caller's pageTitle, title and message as the
                // page title and tip text.
                ARouter.getInstance()
                    .build(SELLER_PENDING_ACCOUNT_PAGE)
                    .withString("title", pageTitle)
                    .withString("tip_title", title)
                    .withString("tip_description", message)
                    .navigation()
            }
        }

        /**
         * 跳转自动做handover
         * @param id 需要做Handover的id
         * @param carplate 车牌号
         * @param interchangeCarplate 交换后的车牌号
         */
        fun launchHandOverPage(
            id: String,
            carplate: String,
            interchangeCarplate: String?,
            isSwitchTabToProcessing: Boolean = false
        ) {
            // Reuses the lead page with isCreateInspectionAppointment set to false, so it is not
            // opened to create an appointment and instead gets the lead id, carplate and an
            // optional interchangeCarplate; isSwitchTabToProcessing defaults to false and is sent
            // under a camel-case key.
            ARouter.getInstance()
                .build(SELLER_LEAD_MY)
                .withBoolean("isCreateInspectionAppointment", false)
                .withString("id", id)
                .withString("carplate", carplate)
                .withString("interchangeCarplate", interchangeCarplate)
                .withBoolean("isSwitchTabToProcessing", isSwitchTabToProcessing)
                .navigation()
        }

        /**
         * 跳转到表单
         * @param title 标题
         */
        fun launchSellForm(title: String) {
            // Loads the draft form endpoint as a lead form with auto-save off; this is the only
            // form helper here that sets show_privacy_policy to true.
            ARouter.getInstance()
                .build(SELLER_FORM_PAGE)
                .withString("url", "/api/v2/mobile/sellers/lead-sell-forms/draft-form")
                .withString("title", title)
                .withString("type", FormType.LEAD_FORM_TYPE.type)
                .withBoolean("auto_save", false)
                .withBoolean("show_privacy_policy", true)
                .navigation()
        }

        /**
         * 跳转到估价页
         * @param minimum 最小值
         * @param maximum 最大值
         */
        fun launchEstimatedPrice(minimum: Int, maximum: Int) {
            // minimum and maximum are passed unchecked. Nothing here ensures minimum <= maximum.
            ARouter.getInstance()
                .build(SELLER_ESTIMATED_PRICE)
                .withInt("min", minimum)
                .withInt("max", maximum)
                .navigation()
        }

        /**
         * 跳转到失败页面
         */
        fun launchEstimatedPriceErrorPage(errorMsg: String) {
            // errorMsg is sent unchanged under the error key for the error page to read.
            ARouter.getInstance()
                .build(SELLER_ESTIMATED_PRICE_ERROR)
                .withString("error", errorMsg)
                .navigation()
        }

        /**
         * 跳转到feedback页面
         * @param appVersion app版本号
         * @param versionNumber app版本编号
         */
        fun launchFeedback(appVersion: String?, versionNumber: String?) {
            // Both version values may be null, and each is sent under its own key without a check.
            ARouter.getInstance()
                .build(SELLER_FEEDBACK)
                .withString("appVersion", appVersion)
                .withString("versionNumber", versionNumber)
                .navigation()
        }

        /**
         * 跳转到付款页面
         */
        fun launchPaymentDetails(
            id: String,
            carplate: String,
            offerPrice: String?,
            ownerName: String?,
            ownerContactNo: String?,
            processingFee: String?,
            voucherFee: String?,
            ticketId: String?,
            isSwitchTabToProcessing: Boolean = false
        ) {
            // Builds the url from the lead id, so id 42 gives
            // /api/v2/mobile/sellers/lead-sell-forms/42/payment-detail-form, and also sends id on
            // its own. The title is fixed to Payment Details, is_voucher to false and auto_save to
            // true. The fee, ticket and owner values may be null. The processing tab flag uses the
            // snake-case key from CommonPath.
            ARouter.getInstance()
                .build(SELLER_FORM_PAGE)
                .withString(
                    "url",
                    "/api/v2/mobile/sellers/lead-sell-forms/${id}/payment-detail-form"
                )
                .withString("id", id)
                .withString("title", "Payment Details")
                .withString("type", FormType.PAYMENT_DETAIL_TYPE.type)
                .withString("carplate", carplate)
                .withBoolean("is_voucher", false)
                .withString("processing_fee", processingFee)
                .withString("ticket_id", ticketId)
                .withString("voucher_fee", voucherFee)
                .withString("offer_price", offerPrice)
                .withString("owner_name", ownerName)
                .withString("owner_contact_no", ownerContactNo)
                .withBoolean("auto_save", true)
                .withBoolean("show_privacy_policy", false)
                .withBoolean("is_switch_tab_to_processing", isSwitchTabToProcessing)
                .navigation()
        }

        /**
         * 跳转到接受报价页面
         */
        fun launchAcceptOfferForm(
            leadId: String,
            carPlate: String,
            totalOfferValue: String,
            startPageSource: String,
            formType: String,
            processingFee: String?,
            ticketId: String?,
            isVoucher: Boolean = false,
            needRefresh: Boolean = false
        ) {
            // formType is passed through from the caller rather than fixed to a FormType.
            // is_voucher defaults to false. startPageSource is the form's title.
            ARouter.getInstance()
                .build(SELLER_FORM_PAGE)
                .withString("url", "/api/v2/mobile/sellers/config/lead-payment-form")
                .withString("id", leadId)
                .withString("title", startPageSource)
                .withString("type", formType)
                .withString("processing_fee", processingFee)
                .withString("ticket_id", ticketId)
                .withBoolean("is_voucher", isVoucher)
                .withString("carplate", carPlate)
                .withString("offer_price", totalOfferValue)
                .withBoolean("need_refresh", needRefresh)
                .withBoolean("auto_save", true)
                .withBoolean("show_privacy_policy", false)
                .navigation()
        }

        /**
         * 跳转到接受报价页面(Auction)
         */
        fun launchAuctionAcceptOfferForm(
            id: String,
            carplate: String,
            offerPrice: String,
            title: String,
            type: String,
            processingFee: String?,
            ticketId: String?
        ) {
            // Works like launchAcceptOfferForm but against the auction accept form url, with
            // is_voucher fixed to true and no need_refresh extra; the caller supplies both the
            // title and the type string.
            ARouter.getInstance()
                .build(SELLER_FORM_PAGE)
                .withString("url", "/api/v2/mobile/sellers/config/auction-offer-accept-form")
                .withString("id", id)
                .withString("title", title)
                .withString("type", type)
                .withString("id", id)
                .withString("processing_fee", processingFee)
                .withBoolean("is_voucher", true)
                .withString("ticket_id", ticketId)
                .withString("carplate", carplate)
                .withString("offer_price", offerPrice)
                .withBoolean("auto_save", true)
                .withBoolean("show_privacy_policy", false)
                .navigation()
        }

        /**
         * 跳转到图片页
         */
        fun launchSellerPhoto(photoList: ArrayList<FormPoto>, pos: Int, isLocal: Boolean) {
            // Opens the shared image page from CommonPath, passing the list as a Serializable
            // extra and pos as the starting index, so every FormPoto in the list must be
            // serializable for the intent extras to be written.
            ARouter.getInstance()
                .build(CommonPath.COMMON_IMAGE)
                .withInt("currPosition", pos)
                .withSerializable("photoList", photoList)
                .withBoolean("isLocal", isLocal)
                .navigation()
        }

        /**
         * 跳转到详情
         * @param id 从上一级获取的id
         * @param leadsId 对应的leadid
         */
        fun launchLeadDetail(id: String, leadsId: String) {
            // Opens the v2 detail page and sends leadsId under the leadId key next to id.
            ARouter.getInstance()
                .build(SELLER_DETAIL_V2_PAGE)
                .withString("id", id)
                .withString("leadId", leadsId)
                .navigation()
        }

        //Campaign
        /**
         * 跳转到campaign history页面
         * */
        fun launchCampaignHistoryPage() {
            // Opens the campaign history page without any extras.
            ARouter.getInstance()
                .build(SELLER_CAMPAIGN_HISTORY_PAGE)
                .navigation()
        }

        fun launchCampaignDetail(id: String) {
            // The campaign id is sent under the campaignId key rather than id.
            ARouter.getInstance()
                .build(SELLER_CAMPAIGN_DETAIL)
                .withString("campaignId",id)
                .navigation()
        }
    }
}
