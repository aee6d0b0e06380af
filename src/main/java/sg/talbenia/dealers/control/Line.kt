/*
 * Holds a segment's endpoints as four floats and builds a new PointF for each call.
 */
package sg.talbenia.dealers.control

import android.graphics.PointF

class Line(val startX: Float, val startY: Float, val endX: Float, val endY: Float) {

    fun startPoint(): PointF {
        return PointF(startX, startY)
    }

    fun endPoint(): PointF {
        return PointF(endX, endY)
    }
}
