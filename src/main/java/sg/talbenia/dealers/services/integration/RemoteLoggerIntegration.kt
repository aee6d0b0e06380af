/*
 * Adapts LogInterface calls to a RemoteLoggerService. Each call is dropped silently while no
 * service is set.
 */
package sg.talbenia.dealers.services.integration

import sg.talbenia.base.utils.LogInterface
import sg.talbenia.dealers.services.RemoteLoggerService
import java.util.HashMap

class RemoteLoggerIntegration : LogInterface {

    private var service: RemoteLoggerService? = null

    /**
     * Passing null detaches the service, and every later log call then becomes a no-op.
     */
    fun setService (service: RemoteLoggerService?) {
        this.service = service
    }

    override fun info(tag: String?, message: String?, e: Throwable?, data: HashMap<String, String>?) {
        service?.info(tag, message, e, data)
    }

    override fun debug(tag: String?, message: String?, e: Throwable?, data: HashMap<String, String>?) {
        service?.debug(tag, message, e, data)
    }

    override fun warning(tag: String?, message: String?, e: Throwable?, data: HashMap<String, String>?) {
        service?.let {
            service?.warning(tag, message, e, data)
        }
    }

    override fun error(tag: String?, message: String?, e: Throwable?, data: HashMap<String, String>?) {
        service?.error(tag, message, e, data)
    }

}
