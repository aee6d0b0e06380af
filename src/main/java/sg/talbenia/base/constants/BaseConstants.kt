/*
 * Picks the terms page address from the stored user's country code, using the Indonesian page when
 * that code matches. It also returns a fixed app config string.
 */
package sg.talbenia.base.constants

import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.store.isIndonesiaCode

class BaseConstants {
    companion object {
        fun getFormTermsUrl(): String {
            return if (UserHelper.getUserContact()?.countryCode.isIndonesiaCode) "https://terms-id.example/syarat" else "https://terms.example/terms-and-conditions#term-of-use"
        }

        fun getAppConfig(): String {
            return "CarroDealerMobile"
        }
    }
}
