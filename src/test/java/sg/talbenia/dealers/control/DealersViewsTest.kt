package sg.talbenia.dealers.control

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.talbenia.dealers.R
import sg.talbenia.dealers.control.viewpager.AutoScrollViewPager
import sg.talbenia.dealers.custom.CheckableImageView
import sg.talbenia.dealers.custom.GridSpacingItemDecoration
import sg.talbenia.dealers.custom.NonSwipeableViewPager
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.custom.font.FontCache

/** The shared widgets behave as the screens that use them expect. */
@RunWith(RobolectricTestRunner::class)
class DealersViewsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private class Pages(private val count: Int) : PagerAdapter() {
        override fun getCount() = count
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            View(container.context).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }

    /** A grid whose children report the adapter position kept in their tag. */
    private class Grid(context: Context) : RecyclerView(context) {
        override fun getChildAdapterPosition(child: View) = child.tag as Int
    }

    @Test
    fun gridSpacingLeavesEqualGapsBetweenColumnsAndRows() {
        val grid = Grid(context)
        val decoration = GridSpacingItemDecoration(3, 16, false)
        val offsets = (0 until 6).map { position ->
            Rect().also { decoration.getItemOffsets(it, View(context).apply { tag = position }, grid, RecyclerView.State()) }
        }
        // The gap between two neighbours is the right offset of one plus the left of the other.
        assertEquals(16, offsets[0].right + offsets[1].left)
        assertEquals(16, offsets[1].right + offsets[2].left)
        assertEquals("no gap on the outer left", 0, offsets[0].left)
        assertEquals("no gap on the outer right", 0, offsets[2].right)
        assertEquals("first row touches the top", 0, offsets[1].top)
        assertEquals("later rows are one gap below", 16, offsets[4].top)
        assertEquals("columns repeat per row", offsets[1].left, offsets[4].left)
    }

    @Test
    fun indicatorMarksTheRealPageOfARepeatingPager() {
        val pager = ViewPager(context).apply { adapter = Pages(Int.MAX_VALUE) }
        val indicator = InfiniteCirculatorIndicator(context)
        indicator.setViewPager(pager, 3)
        assertEquals(3, indicator.childCount)

        pager.currentItem = 7
        val colors = (0 until 3).map { (indicator.getChildAt(it).background as GradientDrawable).color!!.defaultColor }
        assertEquals("page 7 of 3 banners is banner 1", listOf(false, true, false), colors.map { it == Color.WHITE })
    }

    @Test
    fun autoScrollMovesOnEveryIntervalAndWrapsAround() {
        val pager = AutoScrollViewPager(context).apply { adapter = Pages(3); interval = 100 }
        pager.startAutoScroll()
        val looper = shadowOf(Looper.getMainLooper())

        looper.idleFor(Duration.ofMillis(100))
        assertEquals(1, pager.currentItem)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(2, pager.currentItem)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals("after the last page comes the first", 0, pager.currentItem)

        pager.stopAutoScroll()
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun nonSwipeablePagerIgnoresSwipes() {
        val pager = NonSwipeableViewPager(context).apply { adapter = Pages(3) }
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        assertFalse(pager.onInterceptTouchEvent(down))
        assertFalse(pager.onTouchEvent(down))
        pager.currentItem = 2
        assertEquals("code still moves it", 2, pager.currentItem)
    }

    @Test
    fun ratingBarShowsExactValuesAndReportsOnlyTheUsersChoice() {
        val bar = ExactRatingBar(context)
        bar.setStar(4.3f)
        assertEquals(4.3f, bar.getRatingValue(), 0.01f)
        assertTrue("display only until enabled", bar.isIndicator)

        val rates = ArrayList<Float>()
        bar.enableAndDisableRating(true)
        bar.setOnRatingBarChanged(object : ExactRatingBar.OnRatingBarChanged {
            override fun newRate(rate: Float) {
                rates.add(rate)
            }
        })
        assertFalse(bar.isIndicator)
        bar.setStar(2f)
        assertEquals("a rating set by code is not the user's", emptyList<Float>(), rates)
    }

    @Test
    fun checkableImageAddsTheCheckedState() {
        val view = CheckableImageView(context)
        assertFalse(view.drawableState.contains(android.R.attr.state_checked))
        view.isChecked = true
        assertTrue(view.drawableState.contains(android.R.attr.state_checked))
        view.toggle()
        assertFalse(view.isChecked)
    }

    @Test
    fun customFontLoadsTheWeightAskedFor() {
        val text = CustomFont(context)
        val regular = FontCache.getTypeface(context.getString(R.string.custom_font_regular), context)
        val bold = FontCache.getTypeface(context.getString(R.string.custom_font_bold), context)
        val medium = FontCache.getTypeface(context.getString(R.string.custom_font_medium), context)
        assertTrue("fonts come from the assets", regular != null && bold != null && medium != null)
        assertTrue("same typeface object from the cache", regular === FontCache.getTypeface(context.getString(R.string.custom_font_regular), context))
        assertTrue(text.typeface === regular)
        text.updateFont(context, "bold")
        assertTrue(text.typeface === bold)
        text.updateFont(context, CustomFont.FontWeight.MEDIUM)
        assertTrue(text.typeface === medium)
        text.updateFont(context, "anything else")
        assertTrue(text.typeface === regular)
    }
}
