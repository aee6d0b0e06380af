package sg.talbenia.guideview

import android.view.LayoutInflater
import android.view.View

/**
 * A view shown next to the highlighted target of a guide (an arrow and a hint, for example).
 */
interface Component {
    fun getView(inflater: LayoutInflater): View
}
