/*
 * Sends diagnostics to Sentry for the app. captureInit configures the SDK with the DSN,
 * environment, full trace sampling and a filter that drops debug-level events, and it should run
 * first, since until then the other calls have no configured client to send through. The capture
 * methods build plain message events for failed API requests, WebSocket state changes and
 * WebSocket errors, or forward a raw exception. setUserInfo stores the user and a uuid tag on the
 * current scope, so events captured afterwards carry that identity.
 */
package sg.talbenia.dealers.utils

import android.content.Context
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.Message
import io.sentry.protocol.User

object IssueCaptureManagement {

    fun captureInit(context: Context, env: String, dsn: String) {

        SentryAndroid.init(context) { options ->

            options.dsn = dsn
            options.environment = env

            // A rate of 1.0 samples every transaction rather than a fraction of them.
            options.tracesSampleRate = 1.0

            // Drop debug-level events before they are sent
            options.beforeSend = SentryOptions.BeforeSendCallback { sentryEvent, _ ->
                if (sentryEvent.level == SentryLevel.DEBUG) {
                    // Returning null from beforeSend discards the event, so it is never sent.
                    null
                } else sentryEvent
            }
        }
    }

    fun captureThrowable(throwable: Throwable) {
        Sentry.captureException(throwable)
    }

    fun captureEvent(apiUrl: String?, time: Long?, code: Int) {
        val sentryEvent = SentryEvent()
        val messageBase = Message()
        // Nulls print as the text "null"; e.g. code 500, url "/x", time 1700 give "Error
        // Code:500\nRequest URL:/x\nError Time:1700".
        messageBase.message = "Error Code:$code\nRequest URL:$apiUrl\nError Time:$time"
        sentryEvent.message = messageBase
        Sentry.captureEvent(sentryEvent)
    }

    /**
     * Replaces the scope's user on each call, so only the latest values apply to later events.
     */
    fun setUserInfo(
        email: String?,
        id: String?,
        uuid: String?,
        userName: String?
    ) {
        val user = User().apply {
            this.id = id
            this.email = email
            username = userName
        }

        // Set user information and tags in the scope
        Sentry.configureScope { scope ->
            scope.setTag("uuid", uuid ?: "")
            scope.user = user
        }
    }

    fun captureWebSocketState(state: String?, time: Long?) {
        val sentryEvent = SentryEvent()
        val messageBase = Message()
        messageBase.message = "WebSocket State:$state\nTime:$time"
        sentryEvent.message = messageBase
        Sentry.captureEvent(sentryEvent)
    }

    fun captureWebSocketError(errorMessage: String?, time: Long?, code: String?, exception: Throwable?) {
        val sentryEvent = SentryEvent()
        val messageBase = Message()
        messageBase.message = "WebSocket Error Message:$errorMessage\nTime:$time\nError Code:$code"
        sentryEvent.message = messageBase
        // Attaching the throwable sends its stack trace along with the message; a null exception
        // leaves a message-only event.
        sentryEvent.throwable = exception
        Sentry.captureEvent(sentryEvent)
    }
}
