/*
 * Declares the Retrofit endpoints for leads, campaigns, agent rewards, feedback and
 * financing-agent forms, and Retrofit builds the implementation from these annotations. Most calls
 * take their target through @Url, so the caller builds the path; a few use fixed paths. Each
 * suspend call returns a BaseResultEntity wrapper around the parsed payload. onDocumentViewed
 * alone returns a Call<String> that the caller must run.
 */
package sg.talbenia.lib_network.lead

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

import sg.talbenia.lib_network.lead.entity.AgentRewardsEntity
import sg.talbenia.lib_network.lead.entity.CampaignBanner
import sg.talbenia.lib_network.lead.entity.CampaignDetail
import sg.talbenia.lib_network.lead.entity.CampaignHistoryEntity
import sg.talbenia.lib_network.lead.entity.CvaDeleteImageEntity
import sg.talbenia.lib_network.lead.entity.CvaDetailEntity
import sg.talbenia.lib_network.lead.entity.CvaListingEntity
import sg.talbenia.lib_network.lead.entity.CvaUploadImageEntity
import sg.talbenia.lib_network.lead.entity.FeedbackEntity
import sg.talbenia.lib_network.lead.entity.LeadDetailEntity
import sg.talbenia.lib_network.lead.entity.LeadEntity
import sg.talbenia.lib_network.lead.entity.LeadReject
import sg.talbenia.lib_network.lead.entity.LeadStatusEntity
import sg.talbenia.lib_network.lead.entity.MYLeadDetailEntity
import sg.talbenia.lib_network.lead.entity.MYLeadStatusEntity
import sg.talbenia.lib_network.lead.entity.RejectReasonEntity
import sg.talbenia.lib_network.lead.entity.SubmitInspectionBookingEntity

interface RequestInterface {

  @GET
  suspend fun getLeadList(
    @Url url: String,
    @Query("page") page: Int
  ): BaseResultEntity<ArrayList<LeadEntity>>

  @GET
  suspend fun getCampaignHistory(
    @Url url: String,
    @Query("page") page: Int
  ): BaseResultEntity<ArrayList<CampaignHistoryEntity>>

  @GET
  suspend fun getAgentRewardsList(
    @Url url: String,
    @Query ("page") page: Int
  ): BaseResultEntity<ArrayList<AgentRewardsEntity>>

  @GET
  suspend fun getCampaignDetail(
    @Url url: String
  ): BaseResultEntity<CampaignDetail>

  @GET
  suspend fun getCampaignBanner(
    @Url url: String
  ): BaseResultEntity<CampaignBanner>

  /**
   * A path starting with "/" resolves against the base URL's host and drops any path the base URL
   * carries.
   */
  @GET("/api/v2/mobile/sellers/config/lead-quotation-reject-reasons")
  suspend fun getLeadReasons(): BaseResultEntity<ArrayList<RejectReasonEntity>>

  @GET
  suspend fun getLeadDetail(
    @Url url: String
  ): BaseResultEntity<LeadDetailEntity>

  /**
   * Shares its path with getMyLeadStatus, and the same response is parsed into a different entity
   * type, so changing the path affects both.
   */
  @GET("/api/v2/mobile/sellers/config/sell-form-nav-bar")
  suspend fun getLeadStatus(): BaseResultEntity<ArrayList<LeadStatusEntity>>

  @GET("/api/v2/mobile/sellers/config/sell-form-nav-bar")
  suspend fun getMyLeadStatus(): BaseResultEntity<ArrayList<MYLeadStatusEntity>>

  @GET
  suspend fun getMYLeadDetail(
      @Url url: String
  ): BaseResultEntity<MYLeadDetailEntity>

  /**
   * Sent as a form body. Retrofit leaves out any field whose value is null, so a null targetPrice
   * sends only remarks.
   */
  @FormUrlEncoded
  @POST
  suspend fun rejectAuction(
    @Url url: String,
    @Field("target_price") targetPrice: String?,
    @Field("remarks") remarks: String?
  ): BaseResultEntity<LeadReject>

  /**
   * Not a suspend call: nothing is sent until the returned Call is executed or enqueued.
   */
  @POST
  fun onDocumentViewed(@Url url: String): Call<String>

  @FormUrlEncoded
  @POST
  suspend fun getLeadReject(
    @Url url: String,
    @Field("reason_id") reasonId: String?,
    @Field("target_price") targetPrice: String?,
    @Field("remarks") remarks: String?
  ): BaseResultEntity<LeadReject>

  /**
   * A POST with no fields, so the request body is empty.
   */
  @POST
  suspend fun rejectCounterOffer(
    @Url url: String
  ): BaseResultEntity<LeadReject>

  @POST
  suspend fun submitInspectionBooking(@Url url: String): BaseResultEntity<SubmitInspectionBookingEntity>

  @FormUrlEncoded
  @POST
  suspend fun feedback(
    @Url url: String,
    @Field("content") content: String?,
    @Field("app_version") appVersion: String?,
    @Field("device_os") deviceOs: String?
  ): BaseResultEntity<FeedbackEntity>

  @GET("/api/v2/mobile/financing-agent/agent-financing-forms")
  suspend fun getCvaListing(): BaseResultEntity<ArrayList<CvaListingEntity>>

  @GET
  suspend fun getCvaDetail(@Url url: String): BaseResultEntity<CvaDetailEntity>
  /**
   * A PUT with no body or fields, so only the URL is sent.
   */
  @PUT
  suspend fun submitProofOfTransfer(@Url url: String): BaseResultEntity<CvaDetailEntity>
  /**
   * Both fields are non-null, and the file content is sent as a plain form string rather than a
   * multipart part.
   */
  @FormUrlEncoded
  @POST
  suspend fun cvaUploadPaymentImage(
    @Url url: String, @Field("file") fileStr: String, @Field("file_item_name") fileName: String):
      BaseResultEntity<CvaUploadImageEntity>
  @DELETE
  suspend fun cvaDeletePaymentImage(@Url url: String): BaseResultEntity<CvaDeleteImageEntity>
}
