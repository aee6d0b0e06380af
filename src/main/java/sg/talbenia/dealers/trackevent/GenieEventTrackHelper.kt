/*
 * Posts a GenieEventTrackEvent; a non-null button argument replaces the entry's btn, e.g. for
 * CLICK_FIXED_BID, which has none.
 */
package sg.talbenia.dealers.trackevent

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class GenieEventTrackHelper {
    companion object {
        fun sendTrackEvent(event: GenieEventTrack, button: String? = null, jsonObject: Map<String, String?>? = null) {
            EventBus.getDefault().post(GenieEventTrackEvent(event.trackName, event.page, button ?: event.btn, jsonObject))
        }
    }
}
