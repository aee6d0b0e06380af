/*
 * Gson-mapped holder for configuration JSON. The "contact" object fills DefaultContacts and the
 * "url" object fills UrlsConfig, and callers reach both through the outer getters. Any field whose
 * key is absent from the JSON stays null.
 */
package sg.talbenia.base.model;

import com.google.gson.annotations.SerializedName;

public class ConfigData {

    @SerializedName("contact")
    private DefaultContacts defaultContacts;

    @SerializedName("url")
    private UrlsConfig urls;

    /**
     * Non-static inner class, so each instance belongs to an enclosing ConfigData.
     */
    public class DefaultContacts {
        @SerializedName("newcar_admin")
        private String newcar_admin;

        /**
         * Returns the raw "newcar_admin" string, or null if that key was missing.
         */
        public String getDefaultAdminNewCarNumber() {
            return newcar_admin;
        }
    }

    public class UrlsConfig {
        @SerializedName("user_manual")
        private String userManual;

        @SerializedName("about")
        private String aboutUrl;

        public String getUserManual() {
            return userManual;
        }

        @SerializedName("terms")
        private String termsUrl;

        public String getTermsUrl() {
            return termsUrl;
        }

        public void setTermsUrl(String termsUrl) {
            this.termsUrl = termsUrl;
        }

        @SerializedName("faq")
        private String faqUrl;

        public String getFaqUrl() {
            return faqUrl;
        }

        public void setFaqUrl(String faqUrl) {
            this.faqUrl = faqUrl;
        }

        public String getAboutUrl() {
            return aboutUrl;
        }

        public void setAboutUrl(String aboutUrl) {
            this.aboutUrl = aboutUrl;
        }
    }

    public DefaultContacts getDefaultContacts() {
        return defaultContacts;
    }

    public UrlsConfig getUrls() {
        return urls;
    }

}
