package sg.talbenia.components.view.top

import android.view.View

/**
 * A row of tabs of type [T], one per item [D]; it tells its listeners when the selection moves.
 */
interface ISellCarStatusLayout<T : View, D> {

    fun addTabSelectedChangeListener(listener: OnTabSelectedListener<D>)

    fun defaultSelected(defaultInfo: D)

    fun inflateInfo(infoList: List<D>)

    interface OnTabSelectedListener<D> {
        fun onTabSelectedChange(index: Int, prevInfo: D?, nextInfo: D)
    }
}
