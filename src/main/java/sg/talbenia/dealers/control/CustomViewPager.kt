/*
 * When the flag is on, measures every child with the pager's width and no height limit, then fixes
 * the pager to the tallest child's height. The flag is read from the styleable attribute at
 * construction or set through the property.
 */
package sg.talbenia.dealers.control

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import sg.talbenia.dealers.R

/**
 * Extends default ViewPager to resize based on largest view.
 */
class CustomViewPager : ViewPager {
    /**
     * Defaults to false, so the one-argument constructor and XML without the attribute keep the
     * standard ViewPager measuring.
     */
    private var mExpandToHighestChild = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(it, R.styleable.CustomViewPager)
            // index 0 of the CustomViewPager styleable
            mExpandToHighestChild = styledAttributes.getBoolean(
                0,
                mExpandToHighestChild
            )
            styledAttributes.recycle()
        }
    }

    var isExpandToHighestChild: Boolean
        get() = mExpandToHighestChild
        set(value) {
            if (mExpandToHighestChild != value) {
                mExpandToHighestChild = value
                // Only a real change triggers a new layout pass, which reruns onMeasure with the
                // new rule.
                requestLayout()
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        if (mExpandToHighestChild) {
            var maxHeight = 0
            for (i in 0 until this.childCount) {
                val view = this.getChildAt(i)
                // UNSPECIFIED lets each child report its full natural height, whatever the pager's
                // own height limit is.
                view.measure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
                val measuredHeight = view.measuredHeight
                if (measuredHeight > maxHeight) {
                    maxHeight = measuredHeight
                }
            }
            // EXACTLY replaces the parent's height spec. For example, children of 120 and 300 px
            // give a 300 px pager, and no children give 0.
            heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
