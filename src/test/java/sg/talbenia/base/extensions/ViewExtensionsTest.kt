package sg.talbenia.base.extensions

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewExtensionsTest {

    /** A double tap on the login or reject buttons starts their action once. */
    @Test
    fun doubleTapRunsTheActionOnce() {
        var runs = 0
        val button = View(RuntimeEnvironment.getApplication())
        button.clickNoRepeat { runs++ }
        button.performClick()
        button.performClick()
        assertEquals(1, runs)
    }

    /** The seller verification form accepts only a whole address. */
    @Test
    fun emailNeedsNameAndDomain() {
        assertTrue("agent@dealer.example".isValidEmail())
        assertFalse("agent@".isValidEmail())
        assertFalse("".isValidEmail())
    }
}
