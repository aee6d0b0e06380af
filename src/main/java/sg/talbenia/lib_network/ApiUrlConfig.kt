/*
 * Builds the absolute HTTP endpoint URLs the app uses for its backend, as plain strings that a
 * networking layer then requests. Each function joins a host with a version prefix and a resource
 * path. The host is looked up anew through getEnvironment or getEnvironmentV2 on every call, so
 * nothing is cached and a host change is seen by the next URL built. Path parameters are pasted
 * into the string as given, without encoding, so callers must pass values that are already valid
 * single path segments. No function performs a request; each only returns text.
 */
package sg.talbenia.lib_network

import kotlin.jvm.JvmStatic

import sg.talbenia.base.utils.ServerEnvironmentConfig

object ApiUrlConfig {

    /**
     * Private, so other code cannot read it; a few functions further down repeat the same
     * "/api/v1" text as a literal instead of using this constant.
     */
    private const val API_VERSION = "/api/v1"
    /**
     * Public, unlike API_VERSION, so code outside this object can build v2 paths against its own
     * host. Many v2 functions below type "/api/v2" as a literal, which yields the same text.
     */
    const val API_VERSION_V2 = "/api/v2"

    /**
     * Base for most URLs: it reads the v1_host of the current app environment and passes it
     * through overrideHost before returning it. Because it is a function rather than a val, the
     * environment is read again on every call.
     */
    @JvmStatic
    fun getEnvironment() = ServerEnvironmentConfig.overrideHost(ServerEnvironmentConfig.getAppEnvironment().v1_host)

    /**
     * Same lookup as getEnvironment, but on the environment's v2_host. Only the functions that
     * call this one go to that host; a v2 path alone does not switch the host.
     */
    @JvmStatic
    fun getEnvironmentV2() = ServerEnvironmentConfig.overrideHost(ServerEnvironmentConfig.getAppEnvironment().v2_host)

    /**
     * The only token endpoint placed directly under the host, with no version prefix. An example
     * with host H gives H + "/oauth/token".
     */
    @JvmStatic
    fun getSystemOauthUrl() = getEnvironment() + "/oauth/token"

    @JvmStatic
    fun getOauthTokenLoginUrl() = getEnvironment() + "$API_VERSION/mobile/login"

    @JvmStatic
    fun getOptionForReason() = getEnvironment() + "$API_VERSION/mobile/config/failureReason"

    @JvmStatic
    fun getOauthFirebaseTokenLoginUrl() = getEnvironment() + "$API_VERSION/mobile/firebase_login"

    /**
     * The path is the same as the one getRestartAuctionUrl builds further down; the two functions
     * are interchangeable.
     */
    @JvmStatic
    fun getAuctionRestartUrl(auctionId: String) =
        getEnvironment() + "$API_VERSION/mobile/auctions/${auctionId}/restart"

    fun getAltOauthLoginUrl() = getEnvironment() + "$API_VERSION/mobile/sms_login"

    fun getCountryListUrl() = getEnvironment() + "$API_VERSION/mobile/config/countries"

    @JvmStatic
    fun getRegisterFcmTokenUrl() = getEnvironment() + "$API_VERSION/mobile/fcm"

    @JvmStatic
    fun getUnregisterFcmTokenUrl() = getEnvironment() + "$API_VERSION/mobile/fcm/unregister"

    @JvmStatic
    fun getUserAccountUrl() = getEnvironment() + "$API_VERSION/mobile/user"

    @JvmStatic
    fun getUserBypassUrl() = getEnvironment() + "$API_VERSION/mobile/bypass"

    /**
     * Combines the v1 host from getEnvironment with the v2 path prefix, so the request goes to
     * v1_host even though the path says v2.
     */
    @JvmStatic
    fun getSsoUserInfoUrl() = getEnvironment() + API_VERSION_V2 + "/mobile/users/current"

    /**
     * Only the version prefix separates this URL from getQueryDealersListUrl below; both use the
     * v1 host.
     */
    fun getAllDealersListUrl() = getEnvironment() + "$API_VERSION/mobile/config/dealers"

    @JvmStatic
    fun getQueryDealersListUrl() = getEnvironment() + API_VERSION_V2 + "/mobile/config/dealers"

    @JvmStatic
    fun getAuctionSettingBiddingIncrement() = getEnvironment() + API_VERSION_V2 + "/mobile/config/auction-settings"

    @JvmStatic
    fun getPartnerBannersUrl() = getEnvironment() + API_VERSION_V2 + "/mobile/config/partner-banners"

    /**
     * Joins API_VERSION with + rather than a string template; the resulting text is the same as
     * the templated form used elsewhere.
     */
    @JvmStatic
    fun getPartnerStoreFronts() = getEnvironment() + API_VERSION + "/mobile/storefronts"

    @JvmStatic
    val getSessionStateUrl get() = getEnvironment() + API_VERSION_V2 + "/mobile/config/session-state"

    @JvmStatic
    fun getQueryAssigneesUrl() = getEnvironment() + "$API_VERSION/mobile/config/assignees"

    fun getAllPurchaserListUrl() = getEnvironment() + "$API_VERSION/mobile/config/purchasers"

    @JvmStatic
    fun getBannersUrl() = getEnvironment() + "$API_VERSION/mobile/banners"

    @JvmStatic
    fun getTopReadsUrl() = getEnvironment() + "$API_VERSION/mobile/reading-lists"

    @JvmStatic
    fun getPromotionsUrl() = getEnvironment() + "$API_VERSION/mobile/promotion-lists"

    @JvmStatic
    fun getPopularCategoriesUrl() = getEnvironment() + "$API_VERSION/mobile/account/quick-categories"

    /**
     * Only the version prefix separates this URL from getPopularCategoriesUrl; both use the v1
     * host.
     */
    @JvmStatic
    fun getPopularCategoriesUrlV2() = getEnvironment() + API_VERSION_V2 + "/mobile/account/quick-categories"

    @JvmStatic
    fun getCaptchaUrl() = getEnvironment() + "$API_VERSION/mobile/inventories/lta/sessions/dereg_rebate"

    /**
     * Shares its prefix with getCaptchaUrl and differs only in the results segment where
     * getCaptchaUrl has sessions.
     */
    @JvmStatic
    fun getSendCaptchaUrl() = getEnvironment() + "$API_VERSION/mobile/inventories/lta/results/dereg_rebate"

    // -------------------------------------------------------------------------
    // Func : fetch auction detail
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getAuctionDetailUrl(auctionId: String) =
        getEnvironment() + "$API_VERSION/mobile/auctions/${auctionId}"

    /**
     * Uses the v2 host and inserts status as a path segment before the id. For status "live" and
     * auctionId "7", the result is the v2 host + "/api/v2/mobile/dealers/auctions/live/7".
     */
    @JvmStatic
    fun getAuctionDetailStatuUrl(status: String, auctionId: String) = getEnvironmentV2() +
            "$API_VERSION_V2/mobile/dealers/auctions/$status/${auctionId}"

    // -------------------------------------------------------------------------
    // Func : fetch bidding history
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getAuctionBidHistoryUrl(auctionId: String) =
        getEnvironment() + "$API_VERSION/mobile/auctions/${auctionId}/bids"

    // -------------------------------------------------------------------------
    // Func : submit new bid
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getSubmitBidUrl(auctionId: String) =
        getEnvironment() + "$API_VERSION/mobile/auctions/${auctionId}/bids"

    // -------------------------------------------------------------------------
    // Func : upload new auction
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getUploadAuctionUrl() = getEnvironment() + "$API_VERSION/mobile/auctions"

    // -------------------------------------------------------------------------
    // Func : upload new auction
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getUploadAuctionUrlForThai() = getEnvironment() + "$API_VERSION/mobile/auctions/multi-step"

    // -------------------------------------------------------------------------
    // Func : update auction
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getUpdateAuctionUrlForThai(auctionId: String) =
        getEnvironment() + "$API_VERSION/mobile/auctions/$auctionId/multi-step"

    // -------------------------------------------------------------------------
    // Func : publish Auction URL
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getUpdateAuctionForPublishUrlForThai(auctionId: String) =
        getEnvironment() + "$API_VERSION/mobile/auctions/$auctionId/multi-step/publish"

    // -------------------------------------------------------------------------
    // Func : publish Auction URL
    // -------------------------------------------------------------------------

    @JvmStatic
    fun publishAuction(auctionId: String) =
        getEnvironment() + "$API_VERSION/mobile/auctions/$auctionId/publish"

    /**
     * Despite the verb in its name, this only returns the cancel URL; like publishAuction, the
     * request is made by the caller.
     */
    @JvmStatic
    fun cancelAuction(auctionId: String) =
        getEnvironment() + "$API_VERSION/mobile/auctions/$auctionId/cancel"

    // -------------------------------------------------------------------------
    // Func : update auction
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getUpdateAuctionUrl(auctionId: String) =
        getEnvironment() + "$API_VERSION/mobile/auctions/${auctionId}"

    // -------------------------------------------------------------------------
    // Func : upload auction image URL
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getUploadImageUrl(auctionId: String) =
        getEnvironment() + "$API_VERSION/mobile/auctions/$auctionId/files"

    // -------------------------------------------------------------------------
    // Func : User file images url
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getUserUploadImageUrl(userId: String) =
        getEnvironment() + "$API_VERSION/mobile/users/${userId}/files"

    // -------------------------------------------------------------------------
    // Func : User File remove URL
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getUserDeleteImageUrl(userId: String, fileId: String) =
        getEnvironment() + "$API_VERSION/mobile/users/${userId}/files/${fileId}"

    // -------------------------------------------------------------------------
    // Func : model history price
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getModelHistoryPrice() = getEnvironment() + API_VERSION

    /**
     * Appends fileId to the files path of getUploadImageUrl. With auctionId "5" and fileId "9",
     * the URL ends in "/mobile/auctions/5/files/9".
     */
    @JvmStatic
    fun getDeleteImageUrl(auctionId: String, fileId: String) =
        getEnvironment() + "$API_VERSION/mobile/auctions/$auctionId/files/$fileId"

    @JvmStatic
    fun getRecommendedAuctionUrl() = getEnvironment() + "$API_VERSION/mobile/recommendations"

    /**
     * Produces the same string as getUploadAuctionUrl; only the caller's request decides which
     * operation takes place.
     */
    @JvmStatic
    fun getUserAuctionsUrl() = getEnvironment() + "$API_VERSION/mobile/auctions"

    @JvmStatic
    fun getGetUserDisplayNameUrl() =
        getEnvironment() + "$API_VERSION/mobile/account/display-name"

    @JvmStatic
    fun getVerifyAccountUrl() =
        getEnvironment() + "$API_VERSION/mobile/verify"

    val verifySellerAccountUrl get() =
        getEnvironment() + "$API_VERSION/mobile/verifyAgent"

    /**
     * Despite its name, the path points at the banks config list; it is rebuilt on each read, like
     * the other get() properties.
     */
    val verifyUserBankAccountList get() =
        getEnvironment() + "$API_VERSION/mobile/config/banks"

    @JvmStatic
    fun getUserVerifyAccountUrl() =
        getEnvironment() + "$API_VERSION/mobile/verifyDealer"

    /**
     * Gives the same string as getUserUploadImageUrl for the same userId.
     */
    @JvmStatic
    fun getUserVerifyUploadDocumentUrl(userId: String) =
        getEnvironment() + "$API_VERSION/mobile/users/${userId}/files"

    /**
     * The parameter order is imageId first, then userId, but in the path userId comes first.
     * Swapping the arguments yields a wrong URL with no error.
     */
    @JvmStatic
    fun getUserVerifyDeleteDocumentUrl(imageId: String, userId: String) =
        getEnvironment() + "$API_VERSION/mobile/users/${userId}/files/${imageId}"

    /**
     * Adds the page number as a query parameter to the inbox path. Because page is an Int it needs
     * no encoding; page 3 gives ".../mobile/inbox?page=3".
     */
    @JvmStatic
    fun getUserNotificationUrl(page: Int) =
        getEnvironment() + "$API_VERSION/mobile/inbox?page=$page"

    @JvmStatic
    fun getUserHistoryUrl() =
        getEnvironment() + "$API_VERSION/mobile/history"

    // -------------------------------------------------------------------------
    // Func: list all car make
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getCarMakeUrl() = getEnvironment() + "$API_VERSION/mobile/config/makes"

    // -------------------------------------------------------------------------
    // Func: list all car model
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getCarModelUrl() = getEnvironment() + "$API_VERSION/mobile/config/models"

    // -------------------------------------------------------------------------
    // Func: list all car sub model
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getCarSubModelUrl() = getEnvironment() + "$API_VERSION/mobile/config/submodels"

    /**
     * Returns only the fixed path. The country that citiesByCountry implies is not added here, so
     * the caller has to supply it.
     */
    @JvmStatic
    fun getCityList() = getEnvironment() + "$API_VERSION/mobile/config/citiesByCountry"

    @JvmStatic
    fun getPersonalProfileUrl() = getEnvironment() + "$API_VERSION/mobile/profile"

    /**
     * userId becomes a bare path segment; "12" gives ".../mobile/users/12/membership".
     */
    @JvmStatic
    fun personalUserMemberShipUrl(userId: String) =
        getEnvironment() + "$API_VERSION/mobile/users/$userId/membership"

    /**
     * Uses the v2 host, unlike getDealerProfile and the other user URLs, which use v1_host.
     */
    @JvmStatic
    fun getUserReviewUrl(auctionUserId: String) =
        getEnvironmentV2() + "$API_VERSION_V2/mobile/account/users/$auctionUserId/reviews"

    /**
     * Plain concatenation with userId as the last segment and no trailing slash.
     */
    @JvmStatic
    fun getDealerProfile(userId: String) = getEnvironment() + API_VERSION + "/mobile/users/" + userId

    @JvmStatic
    fun getCarPartsUrl() = getEnvironment() + "$API_VERSION/mobile/config/carParts"

    @JvmStatic
    fun getTimeLimitsUrl() = getEnvironment() + "$API_VERSION/mobile/config/timeLimits"

    @JvmStatic
    fun getDefectTypesUrl() = getEnvironment() + "$API_VERSION/mobile/config/defectTypes"

    @JvmStatic
    fun getDocumentTypesUrl() = getEnvironment() + "$API_VERSION/mobile/config/documentTypes"

    // -------------------------------------------------------------------------
    // Buy now
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getPurchaseNowUrl(auctionId: String) =
        getEnvironment() + "$API_VERSION/mobile/auctions/$auctionId/purchase"

    /**
     * A separate endpoint from getPurchaseNowUrl: this one ends in "purchase-now", the other in
     * "purchase".
     */
    @JvmStatic
    fun getBuyNowUrl(auctionId: String) =
        getEnvironment() + "$API_VERSION/mobile/auctions/$auctionId/purchase-now"

    // -------------------------------------------------------------------------
    // Contact us
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getContactUsUrl() =
        getEnvironment() + "$API_VERSION/mobile/contactus"

    // -------------------------------------------------------------------------
    // Start Auto Bid
    // -------------------------------------------------------------------------

    fun getStartAutoBidUrl(auctionId: String) =
        getEnvironment() + API_VERSION + "/mobile/auctions/" + auctionId + "/startAutoBid"

    // -------------------------------------------------------------------------
    // Stop Auto Bid
    // -------------------------------------------------------------------------

    fun getStopAutoBidUrl(auctionId: String) =
        getEnvironment() + API_VERSION + "/mobile/auctions/" + auctionId + "/stopAutoBid"

    // -------------------------------------------------------------------------
    // Depreciation Calculation Url
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getDepreciationCalculation(inventoryId: String) =
        getEnvironment() + API_VERSION + "/mobile/config/depreciationCalculator/" +
                inventoryId

    fun getAuctionListBidStatus() = getEnvironment() + "$API_VERSION/mobile/bidStatus"

    // -------------------------------------------------------------------------
    // Notification Settings
    // -------------------------------------------------------------------------

    val notificationSettingsUrl get() =
        getEnvironment() + "$API_VERSION/mobile/config/notificationSetting"

    // -------------------------------------------------------------------------
    // Preference url
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getPreferencesTemplateUrl() =
        getEnvironment() + "$API_VERSION/mobile/config/preferences"

    // -------------------------------------------------------------------------
    // Get app version
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getAppVersionUrl() = getEnvironment() + "$API_VERSION/mobile/config/android/version"

    /**
     * Fixed config path on the v1 host, next to the android version endpoint above it.
     */
    @JvmStatic
    fun getDefaultConfigUrl() = getEnvironment() + "$API_VERSION/mobile/config/default"

    // -------------------------------------------------------------------------
    // Get upload profile picture url
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getUploadProfilePictureUrl(userId: String?) =
        getEnvironment() + "$API_VERSION/mobile/users/$userId/profileImage"


    // -------------------------------------------------------------------------
    // Restart auction
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getRestartAuctionUrl(auctionId: String) =
        getEnvironment() + "${API_VERSION}/mobile/auctions/$auctionId/restart"

    // -------------------------------------------------------------------------
    // Get upload photo for purchase request
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getPurchaseRequestUploadPhotoUrl() = getEnvironment() + "$API_VERSION/files"

    /**
     * Like getPurchaseRequestUploadPhotoUrl, this path has no "/mobile" segment, unlike most v1
     * paths. With fileId "3" it ends in "/api/v1/files/3".
     */
    @JvmStatic
    fun getPurchaseRequestDeletePhotoUrl(fileId: String) =
        getEnvironment() + "$API_VERSION/files/$fileId"

    // -------------------------------------------------------------------------
    // Post purchase request
    // -------------------------------------------------------------------------

    fun getSubmitPurchaseRequestUrl() = getEnvironment() + "$API_VERSION/mobile/purchaseRequests"

    // -------------------------------------------------------------------------
    // Purchase request detail
    // -------------------------------------------------------------------------

    fun getPurchaseRequestDetailUrl(requestId: String) =
        getEnvironment() + "$API_VERSION/mobile/purchaseRequests/$requestId"

    // -------------------------------------------------------------------------
    // Approve purchase request
    // -------------------------------------------------------------------------

    fun getApproveRequestUrl(requestId: String) =
        getEnvironment() + "$API_VERSION/mobile/purchaseRequests/$requestId/approve"

    // -------------------------------------------------------------------------
    // Reject purchase request
    // -------------------------------------------------------------------------

    fun getRejectRequestUrl(requestId: String) =
        getEnvironment() + "$API_VERSION/mobile/purchaseRequests/$requestId/reject"

    // -------------------------------------------------------------------------
    // Get announcement list
    // -------------------------------------------------------------------------

    fun getAnnouncementListUrl() =
        getEnvironment() + "$API_VERSION/mobile/announcements"

    // -------------------------------------------------------------------------
    // Read all announcement
    // -------------------------------------------------------------------------

    fun getReadAllAnnouncementUrl() =
        getEnvironment() + "$API_VERSION/mobile/announcements/readAll"

    // -------------------------------------------------------------------------
    // Award bid for auction
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getAwardBidUrl(auctionId: String, bidId: String) =
        getEnvironment() + API_VERSION + "/mobile/auctions/" + auctionId + "/bids/" + bidId + "/award"

    // -------------------------------------------------------------------------
    // Reject Award bid for auction
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getRejectAwardBidUrl(auctionId: String) =
        getEnvironment() + API_VERSION + "/mobile/auctions/" + auctionId + "/reject"

    // -------------------------------------------------------------------------
    // Post depreciation calculator
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getDepreciationUrl() = getEnvironment() + "$API_VERSION/mobile/calculations/depreciation"

    // -------------------------------------------------------------------------
    // Loan management
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getLoanCasesUrl() = getEnvironment() + "$API_VERSION/mobile/loan-cases"

    /**
     * Sits under the loan-cases path but takes no loan id. It is a fixed options path shared by
     * all cases.
     */
    @JvmStatic
    fun getLoanConfigUrl() = getEnvironment() + "$API_VERSION/mobile/loan-cases/config/options"

    /**
     * The id is an Int, so the template prints it in decimal; loanid 15 gives
     * ".../mobile/loan-cases/15/applications".
     */
    @JvmStatic
    fun getLoanApplicationsUrl(loanid: Int) =
        getEnvironment() + "$API_VERSION/mobile/loan-cases/$loanid/applications"

    /**
     * Adds the application id after the loan's applications segment; (15, 2) ends in
     * "/loan-cases/15/applications/2".
     */
    @JvmStatic
    fun getLoanUpdateApplicationsUrl(loanId: Int, applicatonId: Int) =
        getEnvironment() + "$API_VERSION/mobile/loan-cases/$loanId/applications/$applicatonId"

    /**
     * Returns exactly the same string as getLoanCaseDetailUrl for the same loanId.
     */
    @JvmStatic
    fun getRefreshLoanTypeUrl(loanId: Int) = getEnvironment() +
            "$API_VERSION/mobile/loan-cases/$loanId"

    @JvmStatic
    fun getLoanCaseDetailUrl(loanId: Int) =
        getEnvironment() + "$API_VERSION/mobile/loan-cases/$loanId"

    /**
     * Mixes an Int loan id with a String inventory id; the inventory id is pasted as it stands.
     */
    @JvmStatic
    fun getLoanCaseInventoryUrl(loanId: Int, inventoryId: String) =
        getEnvironment() + "$API_VERSION/mobile/loan-cases/$loanId/inventories/$inventoryId"

    /**
     * Submit, archive and withdraw all share the same "/loan-cases/{id}/" base, with the action as
     * the last segment.
     */
    @JvmStatic
    fun getLoanSubmitUrl(loanId: Int) =
        getEnvironment() + "$API_VERSION/mobile/loan-cases/$loanId/submit"

    @JvmStatic
    fun getLoanArchiveUrl(loanId: Int) =
        getEnvironment() + "$API_VERSION/mobile/loan-cases/$loanId/archive"


    @JvmStatic
    fun getLoanWithdrawUrl(loanId: Int) =
        getEnvironment() + "$API_VERSION/mobile/loan-cases/$loanId/withdraw"

    // -------------------------------------------------------------------------
    // File Upload
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getLoanDocumentDefinitionsUrl(loanId: Int) =
        getEnvironment() + "$API_VERSION/mobile/loan-cases/$loanId/files/definitions"

    /**
     * The document list path. getLoanDocumentDeleteFilesUrl appends an image id to this base, and
     * getLoanDocumentDefinitionsUrl appends "definitions".
     */
    @JvmStatic
    fun getLoanDocumentsUrl(loanId: Int) =
        getEnvironment() + "$API_VERSION/mobile/loan-cases/$loanId/files"

    @JvmStatic
    fun getLoanDocumentDeleteFilesUrl(loanId: Int, imgId: Int) =
        getEnvironment() + "$API_VERSION/mobile/loan-cases/$loanId/files/$imgId"

    // -------------------------------------------------------------------------
    // Loan Contact
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getLoanCasePartiesUrl(loanId: Int) =
        getEnvironment() + "$API_VERSION/mobile/loan-cases/$loanId/parties"

    @JvmStatic
    fun getLoanCasePersonsUrl(loanId: Int) =
        getEnvironment() + "$API_VERSION/mobile/loan-cases/$loanId/persons"

    /**
     * Overloads getLoanCasePartiesUrl(loanId) and adds the person id as a further segment. Kotlin
     * and Java pick the overload by the number of Int arguments.
     */
    @JvmStatic
    fun getLoanCasePartiesUrl(loanId: Int, personId: Int) =
        getEnvironment() + "$API_VERSION/mobile/loan-cases/$loanId/parties/$personId"

    /**
     * Adds "/notify" to the single-party path built by the two-argument getLoanCasePartiesUrl.
     */
    @JvmStatic
    fun getLoanCaseNotifyPersonUrl(loanId: Int, personId: Int) =
        getEnvironment() + "$API_VERSION/mobile/loan-cases/$loanId/parties/$personId/notify"

    // -------------------------------------------------------------------------
    // New car orders
    // -------------------------------------------------------------------------

    fun getNewCarOrdersUrl() = getEnvironment() + "$API_VERSION/mobile/me/transactions"

    /**
     * orderId is an Int; 8 gives ".../mobile/me/transactions/8".
     */
    fun getNewCarOrderDetailUrl(orderId: Int) =
        getEnvironment() + "$API_VERSION/mobile/me/transactions/$orderId"

    // -------------------------------------------------------------------------
    // Fetch listing detail
    // -------------------------------------------------------------------------

    fun getListingDetailUrl(listingId: String) =
        getEnvironment() + API_VERSION + "/mobile/listings/$listingId"

    // -------------------------------------------------------------------------
    // Listing inventory colors
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getListingDetailInventoriesBySubmodelUrl(listingId: Int) =
        getEnvironment() + API_VERSION + "/mobile/listings/$listingId/inventories/colors"

    // -------------------------------------------------------------------------
    // Calculate order
    // -------------------------------------------------------------------------

    fun getListingDetailCalculateOrderUrl(listingId: String) =
        getEnvironment() + API_VERSION + "/mobile/listings/$listingId/transactions/calculate"

    /**
     * A fixed config list of vehicle sources on the v1 host, with no parameters.
     */
    fun getVechicleSource() =
        getEnvironment() + API_VERSION + "/mobile/config/vehicleSources"

    // -------------------------------------------------------------------------
    // Submit order
    // -------------------------------------------------------------------------

    fun getListingDetailSubmitOrderUrl(listingId: String) =
        getEnvironment() + API_VERSION + "/mobile/listings/$listingId/transactions"

    // -------------------------------------------------------------------------
    // Pending reviews
    // -------------------------------------------------------------------------

    val pendingReviewsUrl get() = getEnvironment() + "$API_VERSION/mobile/me/reviews/pending"

    /**
     * Submit, skip and skip-all share the "/me/reviews/pending" base built by the
     * pendingReviewsUrl property. Skip-all uses no review id.
     */
    fun getSubmitPendingReviewUrl(reviewId: String) =
        getEnvironment() + "$API_VERSION/mobile/me/reviews/pending/$reviewId"

    fun getSkipPendingReviewUrl(reviewId: String) =
        getEnvironment() + "$API_VERSION/mobile/me/reviews/pending/$reviewId/skip"

    /**
     * Note that "skip" takes the place of a review id here, so no review can have the id "skip"
     * without clashing with this URL.
     */
    fun getSkipAllPendingReviewUrl() = getEnvironment() + "$API_VERSION/mobile/me/reviews/pending/skip"

    // -------------------------------------------------------------------------
    // appointments
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getConfigAppointsUrl() = getEnvironment() + "$API_VERSION/mobile/config/appointmentTypes"

    // -------------------------------------------------------------------------
    // reward url
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getRewardUrl() = getEnvironment() + "$API_VERSION/mobile/reward-lists"

    /**
     * Built with + concatenation; the auction id String is inserted as it is between "auctions/"
     * and "/appointments".
     */
    @JvmStatic
    fun getCreateAppointmentsUrl(auctionId: String) =
        getEnvironment() + API_VERSION + "/mobile/auctions/" + auctionId + "/appointments"


    /**
     * Concatenating an Int onto a String calls its toString, so appointmentId 4 gives
     * ".../mobile/appointments/4/confirm".
     */
    @JvmStatic
    fun getConfirmAppointmentsUrl(appointmentId: Int) =
        getEnvironment() + API_VERSION + "/mobile/appointments/" + appointmentId + "/confirm"

    /**
     * Follow and unfollow here use the v1 host and put the auction id in the path. The v2
     * followAuction and unFollowAuction below take no id, so the caller must supply it in some
     * other way.
     */
    @JvmStatic
    fun getFollowAuctionUrl(auctionId: String) =
        getEnvironment() + API_VERSION + "/mobile/auctions/$auctionId/follow"

    @JvmStatic
    fun getUnFollowAuctionUrl(auctionId: String) =
        getEnvironment() + API_VERSION + "/mobile/auctions/$auctionId/unfollow"

    /**
     * Same pattern as getConfirmAppointmentsUrl, ending in "/reschedule" instead.
     */
    @JvmStatic
    fun getRescheduleAppointmentsUrl(appointmentId: Int) =
        getEnvironment() + API_VERSION + "/mobile/appointments/" + appointmentId + "/reschedule"

    @JvmStatic
    fun fetchLanguages() = getEnvironment() + "$API_VERSION/mobile/config/languages"

    /**
     * Like fetchLanguages, the name is a verb, but it only returns the account language URL.
     */
    @JvmStatic
    fun changeLanguage() = getEnvironment() + "$API_VERSION/mobile/account/language"

    /**
     * From here on, most dealer URLs use the v2 host through getEnvironmentV2. They spell
     * "/api/v2" as a literal, which matches API_VERSION_V2.
     */
    @JvmStatic
    fun getLiveAuctions() =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/auctions/live"

    @JvmStatic
    fun getAuctionsPreview() =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/auctions/preview"

    /**
     * The include query is fixed, so the server is always asked for active_inspection,
     * associated_files and inventories. getAuctionDetails builds the same path without it.
     */
    @JvmStatic
    fun getAuctionDetail(auctionId: String) =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/auctions/$auctionId" +
                "/detail?include=active_inspection,associated_files,inventories"

    @JvmStatic
    fun getAuctionsPending() =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/auctions/preview"

    /**
     * This is the absolute form of the path that getFollowList returns without any host.
     */
    @JvmStatic
    fun getAuctionsCompleted() =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/auctions/follow-list"

    @JvmStatic
    fun followAuction() =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/auctions/follow"

    @JvmStatic
    fun unFollowAuction() =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/auctions/unfollow"

    /**
     * placeMaxBid and removeMaxBid share one collection path; removal adds the auction id as its
     * last segment.
     */
    @JvmStatic
    fun placeMaxBid() =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/max-bids"

    @JvmStatic
    fun removeMaxBid(auctionId: String) =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/max-bids/$auctionId"

    /**
     * Follows the same collection-plus-id layout as the max-bid pair, under "snap-it-bids".
     */
    @JvmStatic
    fun placeSnapIt() =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/snap-it-bids"

    @JvmStatic
    fun removeSnapIt(auctionId: String) =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/snap-it-bids/$auctionId"

    @JvmStatic
    fun getAuctionDetails(auctionId: String) =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/auctions/$auctionId/detail"

    /**
     * Returns the same string as placeBid.
     */
    @JvmStatic
    fun storeBid() =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/bids"

    /**
     * Preview and live filter options differ only in the listing segment before "/filter-options".
     */
    @JvmStatic
    fun getPreviewFilterSession() =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/auctions/preview/filter-options"

    @JvmStatic
    fun getLiveFilterSession() =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/auctions/live/filter-options"

    @JvmStatic
    fun placeBid() =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/bids"

    /**
     * The OTP request and verify URLs use the v1 host with a v2 path. The parentheses only group
     * the string concatenation and do not change the result.
     */
    @JvmStatic
    fun getBackUpOtp() =
        getEnvironment() + (API_VERSION_V2 + "/mobile/sms-login/request")

    @JvmStatic
    fun getBackUpWhatsappOtp() =
        getEnvironment() + ("$API_VERSION_V2/mobile/whatsapp-login/request")

    @JvmStatic
    fun getBackUpOtpLogin() =
        getEnvironment() + ("$API_VERSION_V2/mobile/sms-login/verify")

    @JvmStatic
    fun getChangePersonaUrl() =
        "${getEnvironmentV2()}/api/v2/mobile/account/persona"

    /**
     * The guest persona endpoint, next to the account persona one above; both use the v2 host.
     */
    @JvmStatic
    fun getInitPersonaUrl() =
        "${getEnvironmentV2()}/api/v2/mobile/account/guest/persona"

    // Relative path, without host
    @JvmStatic
    fun getFollowList() =
        "${API_VERSION_V2}/mobile/dealers/auctions/follow-list"

    @JvmStatic
    fun partnerClosedBids() =
        "${getEnvironmentV2()}/api/v2/mobile/dealers/closed-bids"

    /**
     * Puts the lead sell form id between "lead-sell-forms/" and "/handover-appointment", on the v2
     * host.
     */
    @JvmStatic
    fun getSubmitHandoverAppointmentUrl(id: String) =
        "${getEnvironmentV2()}/api/v2/mobile/sellers/lead-sell-forms/$id/handover-appointment"

    @JvmStatic
    fun getPhoneCheck() =
        getEnvironment() + (API_VERSION + "/mobile/phoneCheck")

    /**
     * Uses the v1 host with a v2 path and takes no parameters, so the month in its name is not
     * part of the URL.
     */
    @JvmStatic
    fun getCampaignTotalEarnOfMonth() =
        getEnvironment() + (API_VERSION_V2 + "/mobile/sellers/lead-sell-forms/campaign-total-rewards")

    /**
     * The websocket config is fetched over plain HTTP from this v1 path; the socket address itself
     * is not built here.
     */
    @JvmStatic
    fun getSocketConfig() =
        getEnvironment() + (API_VERSION + "/mobile/config/ws-config")

    /**
     * The "/api/v1" prefix is written out literally and has no "/mobile" segment, unlike most v1
     * URLs. It shares its base with getValidationCase, which adds "/validation".
     */
    @JvmStatic
    fun getSubmitApplication() =
        getEnvironment() + ("/api/v1/floor-stock/cases/dealer/sg")

    @JvmStatic
    fun getValidationCase() =
        getEnvironment() + ("/api/v1/floor-stock/cases/dealer/sg/validation")

    @JvmStatic
    fun getFetchStaffCode() =
        getEnvironment() + ("$API_VERSION/mobile/insurances/fetch-staff-code")

    /**
     * Uses the environment's d2c_host, again through overrideHost, instead of the v1 or v2 host.
     * The fixed query string starts right after the host, with no slash before it. staffCode is
     * spliced in between the other parameters without encoding, so it must not contain "&", "=" or
     * "#".
     */
    @JvmStatic
    fun getInsuranceWebUrl(staffCode: String) =
        ServerEnvironmentConfig.overrideHost(ServerEnvironmentConfig.getAppEnvironment().d2c_host) + "?channelCode=MYAgentAPP210524193859&tenant=carro&lang=en_SG&staffCode=" +
                staffCode + "&bizType=SALES_WEBSITE_QUOTATION&GABusinessType=D2C&partnerCode=AgentApp"
}
