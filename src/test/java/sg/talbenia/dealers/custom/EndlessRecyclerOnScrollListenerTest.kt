package sg.talbenia.dealers.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Load-more fires once per page, near the end of the list, and starts over after a reset. */
@RunWith(RobolectricTestRunner::class)
class EndlessRecyclerOnScrollListenerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** A list whose size and scroll position the test sets directly. */
    private class FakeManager(context: Context) : LinearLayoutManager(context) {
        var total = 0
        var first = 0
        override fun getItemCount() = total
        override fun findFirstVisibleItemPosition() = first
    }

    private class FakeList(context: Context) : RecyclerView(context) {
        var visible = 0
        override fun getChildCount() = visible
    }

    private class Recorder(manager: LinearLayoutManager?, threshold: Int) :
        EndlessRecyclerOnScrollListener(manager, threshold) {
        val pages = ArrayList<Int>()
        override fun onLoadMore(currentPage: Int) {
            pages.add(currentPage)
        }
    }

    private fun scroll(listener: EndlessRecyclerOnScrollListener, list: RecyclerView) = listener.onScrolled(list, 0, 10)

    @Test
    fun asksForEachNextPageOnceTheEndComesNear() {
        val manager = FakeManager(context)
        val list = FakeList(context).apply { visible = 5 }
        val listener = Recorder(manager, 2)

        manager.total = 10
        manager.first = 0
        scroll(listener, list)
        assertEquals("far from the end", emptyList<Int>(), listener.pages)

        manager.first = 3
        scroll(listener, list)
        assertEquals(listOf(2), listener.pages)

        // Until the next page arrives the list does not grow, and no second request goes out.
        manager.first = 5
        scroll(listener, list)
        scroll(listener, list)
        assertEquals(listOf(2), listener.pages)

        manager.total = 20
        scroll(listener, list)
        assertEquals("page 2 arrived, end is far again", listOf(2), listener.pages)
        manager.first = 13
        scroll(listener, list)
        assertEquals(listOf(2, 3), listener.pages)

        // A refresh empties the list and loads page 1 again.
        listener.resetPageCount()
        manager.total = 10
        manager.first = 3
        scroll(listener, list)
        assertEquals(listOf(2, 3, 2), listener.pages)
    }

    @Test
    fun withoutAManagerItUsesTheListsOwnAndAThresholdOfFive() {
        val manager = FakeManager(context)
        val list = FakeList(context).apply { layoutManager = manager; visible = 5 }
        val pages = ArrayList<Int>()
        val listener = object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore(currentPage: Int) {
                pages.add(currentPage)
            }
        }
        manager.total = 20
        manager.first = 9
        scroll(listener, list)
        assertEquals("15 left to pass, 14 seen with a threshold of 5", emptyList<Int>(), pages)
        manager.first = 10
        scroll(listener, list)
        assertEquals(listOf(2), pages)
    }
}
