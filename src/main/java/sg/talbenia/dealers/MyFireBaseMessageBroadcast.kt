/*
 * Reacts to a tapped push notification. It reads the "action" extra, posts it as a sticky
 * PushNotificationEvent, and also posts a RefreshTabEvent for the nav-bar refresh action. It then
 * opens MainActivity_ when the app reports being in the foreground, or SplashActivity_ carrying
 * the action otherwise.
 */
package sg.talbenia.dealers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.event.PushNotificationEvent
import sg.talbenia.base.event.RefreshTabEvent
import sg.talbenia.dealers.ui.splash.SplashActivity_

class MyFireBaseMessageBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }

        val action = intent.getStringExtra("action")

        // Sticky, so subscribers registered later still receive the action
        EventBus.getDefault().postSticky(PushNotificationEvent(action))

        if (action == MyFirebaseMessagingService.ACTION_REFRESH_NAV_BAR) {
            EventBus.getDefault().post(RefreshTabEvent())
        }

        // Only a true result opens the main screen; any other result goes through the splash
        // screen, which receives the action.
        if (MainApplication.isForeground() == true) {
            MainActivity_.intent(context).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start()
        } else {
            SplashActivity_.intent(context).flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .pushNotifAction(action).start()
        }
    }
}
