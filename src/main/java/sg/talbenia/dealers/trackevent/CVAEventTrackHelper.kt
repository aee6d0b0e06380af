/*
 * Posts the enum's track name, page and button, with an optional map, to the default EventBus.
 */
package sg.talbenia.dealers.trackevent

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class CVAEventTrackHelper {
    companion object {
        fun sendTrackEvent(event: CVAEventTrack, map: Map<String, String?>? =null) {
            EventBus.getDefault().post(EventTrackEvent(event.trackName, event.page, event.btn, map))
        }
    }
}
