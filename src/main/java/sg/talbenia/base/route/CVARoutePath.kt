/*
 * Collects the ARouter paths for the CVA screens, together with helpers that open some of them.
 * Each helper builds a postcard for one path, adds any extras and calls navigation(), so the
 * target page must be registered under exactly that path string.
 */
package sg.talbenia.base.route

import com.alibaba.android.arouter.launcher.ARouter

class CVARoutePath {
    companion object {
        const val CVA_REQUEST_ACTIVITY = "/form/request"

        const val CVA_REQUEST_FRAGMENT = "/form/requestFormFragment"

        const val CVA_REQUEST_SUCCESS_FRAGMENT = "/form/requestSuccessFormFragment"

        const val CVA_HOME_FRAGMENT = "/cva/homepage"

        const val CVA_MAIN_ACTIVITY = "/cva/cva-main"

        const val CVA_DETAIL = "/cva/detail"

        /**
         * 跳转到CVA页面
         */
        fun launchCVARequestActivity() {
            ARouter.getInstance().build(CVA_REQUEST_ACTIVITY).navigation()
        }

        fun launchCVAMainActivity() {
            ARouter.getInstance().build(CVA_MAIN_ACTIVITY).navigation()
        }

        /**
         * Sends id and car_plate as string extras, and either one may be null.
         */
        fun launchCVADetailActivity(id: String?, carPlate: String?){
            ARouter.getInstance().build(CVA_DETAIL).withString("id", id)
                .withString("car_plate", carPlate)
                .navigation()
        }
    }
}
