/*
 * Posts a MyEventTrack as an EventTrackEvent. Property values of any type are converted with
 * toString, e.g. 3 becomes "3", while null stays null.
 */
package sg.talbenia.dealers.trackevent

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class MYEventTrackHelper {
    companion object {
        fun sendTrackEvent(trackEventType: MyEventTrack, props: Map<String, Any?>? = null) {
            EventBus.getDefault().post(EventTrackEvent(trackEventType.trackName, trackEventType.page, trackEventType.btn, props?.mapValues { it.value?.toString() }))
        }
    }
}
