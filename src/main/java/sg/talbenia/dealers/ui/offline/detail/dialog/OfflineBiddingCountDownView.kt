/*
 * A bare LinearLayout whose only behaviour is init, which records the class name of the context it
 * was created with.
 */
package sg.talbenia.dealers.ui.offline.detail.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class OfflineBiddingCountDownView : LinearLayout {
    private var contextClass: String?=null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Must be called explicitly, because contextClass stays null until then.
     */
    fun init() {
        contextClass = context.javaClass.name
    }

}
