package sg.talbenia.dealers.custom.guideview

import android.view.LayoutInflater
import android.view.View
import sg.talbenia.dealers.R
import sg.talbenia.guideview.Component

/**
 * The hint shown under the highlighted persona item (layout guide_perason).
 */
class PersonaGuideView : Component {
    override fun getView(inflater: LayoutInflater): View = inflater.inflate(R.layout.guide_perason, null)
}
