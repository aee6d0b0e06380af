/*
 * Response carrying a captcha image together with a session id.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import sg.talbenia.base.base.BaseResponse;

public class CaptchaImage extends BaseResponse {

    @SerializedName("data")
    public CaptchaImageData data;

    public class CaptchaImageData {
        @SerializedName("session_id")
        public String sessionId;
        /**
         * Kept as a String exactly as it arrives; nothing here decodes it.
         */
        @SerializedName("captcha_img")
        public String captchaImg;
    }
}
