/*
 * Posts an IDEventTrack as the same EventTrackEvent type that CVA events use, on the default
 * EventBus.
 */
package sg.talbenia.dealers.trackevent

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class IDEventTrackHelper {
    companion object {
        fun sendTrackEvent(event: IDEventTrack, map: Map<String, String?>? = null) {
            EventBus.getDefault().post(EventTrackEvent(event.trackName, event.page, event.btn, map))
        }
    }
}
