/*
 * A LinearLayout with no behaviour of its own; its three constructors forward to the matching
 * LinearLayout ones so it can be built in code or inflated from XML, with or without a style
 * attribute.
 */
package sg.talbenia.dealers.ui.depreciation_calculation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class DepreciationCalculationView : LinearLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
