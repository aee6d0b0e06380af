/*
 * Sends analytics events to three RudderStack-based clients held in the companion. initRudderStack
 * must run first: it creates the clients and sets the platform label, and until then sends are
 * skipped through null-safe calls. The builder overloads turn screen context and the signed-in
 * user from UserHelper into a property map, then pass it to track (first client), track3 (third
 * client) or both. The thirteen-argument sendRudderTrack also refreshes user traits on the second
 * client and forwards to the third client only for country 1.
 */
package sg.talbenia.dealers.utils

import android.content.Context
import com.rudderstack.android.integrations.amplitude.AmplitudeIntegrationFactory
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import com.rudderstack.android.sdk.core.RudderProperty
import com.rudderstack2.android.sdk.core.Rudder2Client
import com.rudderstack2.android.sdk.core.util.Utils
import com.rudderstack3.android.sdk.core.Rudder3Client
import io.branch.referral.Branch
import java.util.Calendar
import java.util.HashMap
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.trackevent.MyEventTrack

/**
 * The private constructor leaves the companion's object as the only instance.
 */
class AnalyticsHelper private constructor() {
    /**
     * Sends an identify call to the second client with host, event, page, user id and
     * AdditionalData traits. It returns early when there is no signed-in user or the id is empty,
     * and any exception is caught and dropped, so callers never see it.
     */
    fun identifyByRudder2(
        eventName: String,
        pageName: String?,
        auctionId: String?,
        auctionTitle: String?
    ) {
        try {
            if (UserHelper.getUserContact()?.userId.isNullOrEmpty()) return
            val traits = com.rudderstack2.android.sdk.core.RudderTraits()
            traits.put(
                "host", Host(
                    "",
                    "utc",
                    0,
                    System.getProperty("http.agent") ?: "Android"
                )
            )
            // The event trait holds the SDK timestamp plus epoch seconds from integer division,
            // e.g. 3,999 ms becomes 3.
            traits.put(
                "event",
                Event(
                    Utils.getTimeStamp(), eventName,
                    Calendar.getInstance().timeInMillis / 1000
                )
            )
            // The page trait is added only when a page name is given.
            pageName?.let {
                traits.put(
                    "page",
                    Page(pageName, auctionTitle ?: "", "")
                )
            }
            traits.put(
                "user_id",
            UserHelper.getUserContact()?.userId)
            // Missing auction fields become empty strings and a missing country id becomes -1.
            traits.put(
                "additional_data",
                AdditionalData(auctionId?:"", auctionTitle?:"", UserHelper.getUserContact()?.countryId?:-1, UserHelper.getUserContact()?.userId?:"")
            )
            rudder2Client?.identify(UserHelper.getUserContact()?.userId?: "", traits, null)

        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Goes through the thirteen-argument sendRudderTrack, so the event can reach all three
     * clients.
     */
    fun track(event: MyEventTrack) {
        sendRudderTrack(
            event.trackName,
            event.page,
            auctionId = null,
            auctionTitle = null,
            auctionSession = null,
            buttonLabel = event.btn,
            detailLabel = null,
            countryId = UserHelper.getUserContact()?.countryId,
            additionalData = null,
            components = null,
            roleId = null,
            networkStatus = null,
            websocketStatus = null
        )
    }

    /**
     * The in Long projection accepts the MutableMap<String, Any?> that every builder here passes.
     * The caller's map gains event_timestamp in epoch seconds even when the name is blank and
     * nothing is sent.
     */
    fun track(eventName: String?, properties: MutableMap<String, in Long> = mutableMapOf()) {
        properties["event_timestamp"] = Calendar.getInstance().timeInMillis / 1000
        if (!eventName.isNullOrBlank() && enableRudderStack) {
            val rudderProperty = RudderProperty()
            for (item in properties) {
                rudderProperty.putValue(item.key, item.value)
            }
            rudderClient?.track(eventName, rudderProperty)
        }
    }

    fun track(eventName: String?) {
        track(eventName, mutableMapOf())
    }

    /**
     * Same flow as track, but with the third SDK's property class and the third client.
     */
    fun track3(eventName: String?, properties: MutableMap<String, Any?> = mutableMapOf()) {
        properties["event_timestamp"] = Calendar.getInstance().timeInMillis / 1000
        if (!eventName.isNullOrBlank() && enableRudderStack) {
            val rudderProperty = com.rudderstack3.android.sdk.core.RudderProperty()
            for (item in properties) {
                rudderProperty.putValue(item.key, item.value)
            }
            rudder3Client?.track(eventName, rudderProperty)
        }
    }

    fun track3(eventName: String?) {
        track3(eventName, mutableMapOf())
    }

    /**
     * Records a screen view on the first client; the in Any projection accepts maps with Any or
     * Any? values.
     */
    fun screen(eventName: String?, properties: MutableMap<String, in Any> = mutableMapOf()) {
        properties["event_timestamp"] = Calendar.getInstance().timeInMillis / 1000
        if (!eventName.isNullOrBlank() && enableRudderStack) {
            val rudderProperty = RudderProperty()
            for (item in properties) {
                rudderProperty.putValue(item.key, item.value)
            }
            rudderClient?.screen(eventName, rudderProperty)
        }
    }

    fun screen(eventName: String?) {
        screen(eventName, mutableMapOf())
    }

    /**
     * Sends one trait to the first client; a blank key sends nothing.
     */
    fun identify(key: String, value: Any) {
        if (!key.isBlank() && enableRudderStack) {
            rudderClient?.identify(com.rudderstack.android.sdk.core.RudderTraits().put(key, value))
        }
    }

    /**
     * Sets the first client's user id; a null or blank id is ignored.
     */
    fun identify(id: String?) {
        if (!id.isNullOrBlank() && enableRudderStack) {
            rudderClient?.identify(id)
        }
    }

    /**
     * Sends only to the third client. With displayUser false the dealer, country and role fields
     * are left out; otherwise they are added only when a user is signed in.
     */
    fun sendRudderTrack(
        eventName: String, pageName: String?, buttonLabel: String?,
        auctionId: String?, companyId: String?,
        displayUser: Boolean = true,
        data: Map<String, String?>? = null
    ) {
        val map = hashMapOf<String, Any?>()
        pageName?.let { map["page_name"] = it }
        buttonLabel?.let { map["button_label"] = it }
        auctionId?.let { map["auction_id"] = it }
        if (displayUser) {
            UserHelper.getUserContact()?.let {
                map["dealer_id"] = it.userId
                map["country_id"] = it.countryId
                map["user_role"] = it.roleDisplayName
            }
        }
        companyId?.let { map["company_id"] = it }
        map["platform"] = xAPP
        track3(eventName, map)
    }

    /**
     * Sends only to the first client; the user adds just dealer_id, and country_id comes from the
     * caller.
     */
    fun sendRudderTrack(
        eventName: String, pageName: String?, buttonLabel: String?,
        tabName: String?, countryId: Any?,
        additionalData: Any?
    ) {
        val data = hashMapOf<String, Any?>()
        pageName?.let { data["page_name"] = it }
        buttonLabel?.let { data["button_label"] = it }
        tabName?.let { data["tab_name"] = it }
        UserHelper.getUserContact()?.let { data["dealer_id"] = it.userId }
        countryId?.let { data["country_id"] = it }
        data["platform"] = xAPP
        additionalData?.let { data["additional_data"] = it }
        track(eventName, data)
    }

    /**
     * Entries from data are copied before the user fields, so a dealer_id in data is replaced by
     * the signed-in user's id; company_id comes from activeGroupId.
     */
    fun sendTrack(
        eventName: String, pageName: String?, btn: String? = null,
        components: String? = null,
        data: Map<String, String?>? = null
    ) {
        val map = hashMapOf<String, Any?>()
        pageName?.let { map["page_name"] = it }
        btn?.let { map["button_label"] = it }
        components?.let { map["components"] = it }
        data?.let {
            data.forEach {
                map[it.key] = it.value
            }
        }
        UserHelper.getUserContact()?.let {
            map["dealer_id"] = it.userId
            map["country_id"] = it.countryId
            map["user_role"] = it.roleDisplayName
            map["company_id"] = it.activeGroupId
        }
        map["platform"] = xAPP
        track(eventName, map)
    }

    /**
     * Like the sendTrack above, but with no components, company_id or platform entry.
     */
    fun sendTrack(
        eventName: String, pageName: String?, btn: String? = null,
        data: Map<String, String?>? = null
    ) {
        val map = hashMapOf<String, Any?>()

        pageName?.let { map["page_name"] = it }
        btn?.let { map["button_label"] = it }
        data?.let {
            data.forEach {
                map[it.key] = it.value
            }
        }
        UserHelper.getUserContact()?.let {
            map["dealer_id"] = it.userId
            map["country_id"] = it.countryId
            map["user_role"] = it.roleDisplayName
        }

        track(eventName, map)
    }

    /**
     * Null arguments are left out of the map. The same map then goes to the first client, user
     * traits are refreshed on the second, and for country 1 the map goes to the third.
     */
    fun sendRudderTrack(
        eventName: String,
        pageName: String?,
        auctionId: String?,
        auctionTitle: String?,
        auctionSession: String?,
        buttonLabel: String?,
        detailLabel: String?,
        countryId: Any?,
        additionalData: Any?,
        components: String?,
        roleId: String? = null,
        networkStatus: String? = null,
        websocketStatus: String? = null
    ) {
        val data = hashMapOf<String, Any?>()
        pageName?.let { data["page_name"] = it }
        auctionId?.let { data["auction_id"] = it }
        auctionTitle?.let { data["auction_title"] = it }
        auctionSession?.let { data["auction_session"] = it }
        buttonLabel?.let { data["button_label"] = it }
        detailLabel?.let { data["detail_label"] = it }
        components?.let { data["components"] = it }
        UserHelper.getUserContact()?.let { data["dealer_id"] = it.userId }
        countryId?.let { data["country_id"] = it }
        data["platform"] = xAPP
        additionalData?.let { data["additional_data"] = it }
        roleId?.let {
            data["role_id"] = it
        }
        networkStatus?.let {
            data["network_status"] = it
        }
        websocketStatus?.let {
            data["websocket_status"] = it
        }
        // track writes event_timestamp into data; track3 later overwrites it with a fresh reading.
        track(eventName, data)

        identifyByRudder2(eventName, pageName, auctionId, auctionTitle)
        try {
            // The string comparison matches both Int 1 and "1"; a null countryId becomes "null"
            // and is skipped.
            if (countryId.toString().equals("1")) {
                track3(eventName, data)
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * All other fields are null, so country_id is absent and the third-client step never runs.
     */
    fun sendRudderTrack(eventName: String, pageName: String?, auctionId: String?, auctionTitle: String?) =
        sendRudderTrack(eventName, pageName, auctionId, auctionTitle, null, null, null, null, null, null)

    /**
     * Sends only to the first client and always writes page_name, dealer_id and country_id,
     * storing null when a value is missing.
     */
    fun sendRudderTrack(
        eventName: String, pageName: String, auctionId: String?, auctionTitle: String?,
        auctionSession: String?, buttonLabel: String?, detailLabel: String?, countryId: Int?,
        additionalData: String?, components: String?, inspectionId: Int?
    ) {
        val data = hashMapOf<String, Any?>()
        data["page_name"] = pageName
        auctionId?.let { data["auction_id"] = it }
        auctionTitle?.let { data["auction_title"] = it }
        auctionSession?.let { data["auction_session"] = it }
        buttonLabel?.let { data["button_label"] = it }
        detailLabel?.let { data["detail_label"] = it }
        components?.let { data["components"] = it }
        data["dealer_id"] = UserHelper.getUserContact()?.userId
        inspectionId?.let { data["inspection_id"] = it }
        data["country_id"] = countryId
        additionalData?.let { data["additional_data"] = it }
        track(eventName, data)
    }

    companion object {
        private const val enableRudderStack: Boolean = true
        /**
         * Stays null until initRudderStack sets it.
         */
        private var rudderClient: RudderClient? = null
        private var rudder2Client: Rudder2Client? = null
        private var rudder3Client: Rudder3Client? = null

        private val analyticsHelper: AnalyticsHelper = AnalyticsHelper()

        /**
         * Read at send time by every builder that writes platform.
         */
        private var xAPP = "Carro"

        fun getInstance() = analyticsHelper

        @JvmField
        val instance = analyticsHelper


        /**
         * Sets the platform label and creates all three clients. Only the first client gets the
         * Amplitude integration.
         */
        fun initRudderStack(
            context: Context, isDebug: Boolean, writeKey: String, dataPlaneUrl: String,
            writeKey2: String, dataPlaneUrl2: String, writeKey3: String, xApp: String
        ) {
            xAPP = xApp

            if (isDebug) {
                Branch.disableDebugMode()
            }
            val builder = RudderConfig.Builder()
                .withDataPlaneUrl(dataPlaneUrl)
                .withFactory(AmplitudeIntegrationFactory.FACTORY)
            if (isDebug)
                // debug log level
                builder.withLogLevel(4)

            rudderClient = RudderClient.getInstance(
                context,
                writeKey,
                builder.build()
            )

            rudder2Client = Rudder2Client.getInstance(
                context,
                writeKey2,
                com.rudderstack2.android.sdk.core.RudderConfig.Builder()
                    .withDataPlaneUrl(dataPlaneUrl2)
                    .build()
            )

            // Uses writeKey3 with the first client's dataPlaneUrl; dataPlaneUrl2 goes only to the
            // second client.
            rudder3Client = Rudder3Client.getInstance(
                context,
                writeKey3,
                com.rudderstack3.android.sdk.core.RudderConfig.Builder()
                    .withDataPlaneUrl(dataPlaneUrl)
                    .build()
            )
        }
    }
}
