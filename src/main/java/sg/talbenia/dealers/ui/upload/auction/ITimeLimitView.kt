package sg.talbenia.dealers.ui.upload.auction

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.CarData

/**
 * Receives the auction time limits; null when the request failed.
 */
interface ITimeLimitView : BaseView {
    fun loadTimeLimits(timeLimits: List<CarData>?)
}
