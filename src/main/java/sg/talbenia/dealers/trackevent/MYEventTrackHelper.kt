package sg.talbenia.dealers.trackevent

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class MYEventTrackHelper {
    companion object {
        /**
         * Copies trackName, page and btn from the event into the shared EventTrackEvent.
         */
        fun sendTrackEvent(event: MyEventTrack, map: Map<String, String?>? = null) {
            EventBus.getDefault().post(EventTrackEvent(event.trackName, event.page, event.btn, map))
        }
    }
}
