package sg.talbenia.components.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import sg.talbenia.components.model.SellCarStatusModel
import sg.talbenia.components.view.top.ISellCarStatusLayout
import sg.talbenia.components.view.top.SellCarStatusItemView

/**
 * The scrollable row of sell-car status tabs. Each tab listens for selection changes itself, so a
 * switch redraws the tab left and the tab entered; a click on a tab selects it.
 */
class SellCarStatusHorizontal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr),
    ISellCarStatusLayout<SellCarStatusItemView, SellCarStatusModel> {

    private val tabSelectedChangeListeners = ArrayList<ISellCarStatusLayout.OnTabSelectedListener<SellCarStatusModel>>()
    private var infoList: List<SellCarStatusModel> = emptyList()
    private var selectedInfo: SellCarStatusModel? = null

    init {
        isHorizontalScrollBarEnabled = false
    }

    override fun addTabSelectedChangeListener(listener: ISellCarStatusLayout.OnTabSelectedListener<SellCarStatusModel>) {
        tabSelectedChangeListeners.add(listener)
    }

    override fun defaultSelected(defaultInfo: SellCarStatusModel) {
        onSelected(defaultInfo)
    }

    /**
     * Replaces the tabs with one per item, none selected. Listeners added from outside stay.
     */
    override fun inflateInfo(infoList: List<SellCarStatusModel>) {
        this.infoList = ArrayList(infoList)
        selectedInfo = null
        tabSelectedChangeListeners.removeAll { it is SellCarStatusItemView }
        val row = tabRow()
        row.removeAllViews()
        this.infoList.forEachIndexed { index, info ->
            val tab = SellCarStatusItemView(context)
            tabSelectedChangeListeners.add(tab)
            tab.setHiTabInfo(info)
            tab.setOnClickListener { onSelected(this.infoList[index]) }
            row.addView(tab)
        }
    }

    /**
     * Gives the tabs new items, e.g. new badge counts, keeping the tab at [currentIndex] selected.
     */
    fun updateView(infoList: List<SellCarStatusModel>, currentIndex: Int) {
        this.infoList = ArrayList(infoList)
        val row = tabRow()
        for (index in 0 until minOf(row.childCount, this.infoList.size)) {
            (row.getChildAt(index) as? SellCarStatusItemView)?.updateView(this.infoList[index])
        }
        selectedInfo = this.infoList.getOrNull(currentIndex)
    }

    private fun onSelected(nextInfo: SellCarStatusModel) {
        val index = infoList.indexOf(nextInfo)
        for (listener in ArrayList(tabSelectedChangeListeners)) {
            listener.onTabSelectedChange(index, selectedInfo, nextInfo)
        }
        selectedInfo = nextInfo
        tabRow().getChildAt(index)?.let { tab -> post { smoothScrollTo(tab.left - (width - tab.width) / 2, 0) } }
    }

    private fun tabRow(): LinearLayout {
        (getChildAt(0) as? LinearLayout)?.let { return it }
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        return row
    }
}
