/*
 * Tab contract: a selection listener that can also receive its model.
 */
package sg.talbenia.components.view.top

interface ISellCarStatusTab<D>: ISellCarStatusLayout.OnTabSelectedListener<D> {

    fun setHiTabInfo(info: D?)
}
