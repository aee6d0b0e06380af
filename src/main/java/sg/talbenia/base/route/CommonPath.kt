/*
 * Defines the ARouter paths for pages shared across modules, the extra keys that the form and web
 * pages read, and helpers that open the web and login pages. Both web helpers target WEB_PAGE with
 * the same url and title keys. The document helper differs only in that it wraps the url and adds
 * a remark key. The login helper is the only one that returns a result to the calling activity.
 */
package sg.talbenia.base.route

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

class CommonPath {

    companion object {
        //SignIn page
        const val LOGIN_PAGE = "/common/login"

        //WebShow Page
        const val WEB_PAGE = "/common/web"

        //Image page
        const val COMMON_IMAGE = "/common/image"

        //Setting page
        const val SETTING_PAGE = "/common/setting"

        //Profile
        const val PROFILE_FRAGMENT = "/common/profile"

        //Notification
        const val NOTIFICATION_PAGE = "/common/notification"

        //Auction ended page
        const val ENDED_BIDS = "/common/ended-bids"

        /**
         * Extras of the form page, as the seller routes send them.
         */
        const val FORM_URL_PATH = "url"
        /**
         * These key strings match literals that SellerRouterPath writes inline, such as
         * offer_price, ticket_id and is_switch_tab_to_processing, so any rename must be made in
         * both places for the form page to keep finding its extras.
         */
        const val FORM_ID_PATH = "id"
        const val FORM_AUTO_SAVE_PATH = "auto_save"
        const val FORM_OFFER_PRICE_PATH = "offer_price"
        const val FORM_PROCESSING_FEE_PATH = "processing_fee"
        const val FORM_VOUCHER_FEE_VALUE_PATH = "voucher_fee"
        const val FORM_OWNER_NAME_PATH = "owner_name"
        const val FORM_OWNER_CONTACT_NO_PATH = "owner_contact_no"
        const val FORM_SHOW_PRIVACY_POLICY_PATH = "show_privacy_policy"
        const val IS_SWITCH_TAB_TO_PROCESSING_PATH = "is_switch_tab_to_processing"
        const val FORM_TICKET_ID_PATH = "ticket_id"

        /**
         * These private keys are used only by the web helpers below, and WEB_URL_PARAM holds the
         * same string, url, as FORM_URL_PATH.
         */
        private const val WEB_URL_PARAM = "url"
        private const val TITLE_URL_PARAM = "webTitle"

        private const val IS_INSURANCE = "isInsurance"
        private const val REMARK_VIEWED_URL = "remarkViewedUrl"

        /** Jump to the web page */
        fun launchWebPage(url: String, title: String) {
            ARouter.getInstance()
                .build(WEB_PAGE)
                .withString(WEB_URL_PARAM, url)
                .withString(TITLE_URL_PARAM, title)
                .navigation()
        }

        // Launch a document webpage
        fun launchDocumentPage(
            url: String,
            title: String,
            remarkViewedUrl: String? = null
        ) {
            // Passes a viewer address with url appended as its url query value instead of the raw
            // url, so the web page opens the document inside that embedded viewer; remarkViewedUrl
            // is sent even when it is null.
            ARouter.getInstance()
                .build(WEB_PAGE)
                .withString(
                    WEB_URL_PARAM,
                    "https://drive.google.com/viewerng/viewer?embedded=true&url=$url"
                )
                .withString(TITLE_URL_PARAM, title)
                .withString(REMARK_VIEWED_URL, remarkViewedUrl)
                .navigation()
        }

        /**
         * 跳转到登录页面
         */
        fun launchLoginPage(activity: Activity, requestCode: Int) {
            // Starts the login page for a result, so the activity receives the outcome in
            // onActivityResult under requestCode.
            ARouter.getInstance()
                .build(LOGIN_PAGE)
                .navigation(activity, requestCode)
        }
    }
}
