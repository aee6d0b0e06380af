/*
 * Builds a SmartMaterialSpinner with a hint and two options inside a started activity, and records
 * each callback of its selection listener in a list. After the first layout pass the listener has
 * reported only onNothingSelected, and a later setSelection reports the option at that adapter
 * position.
 */
package sg.talbenia.components.smartmaterialspinner

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A form dropdown with a hint picks nothing until the user or the saved value does. */
@RunWith(RobolectricTestRunner::class)
class SmartMaterialSpinnerTest {

    @Test
    fun hintStandsUntilAnOptionIsChosen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The spinner is built from this context, so it is given an AppCompat light theme on top
        // of the plain activity.
        val context = ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light)
        val spinner = SmartMaterialSpinner<String>(context)
        val picked = ArrayList<String>()
        spinner.setHint("Choose a make")
        spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, listOf("Honda", "Toyota"))
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                picked.add(parent!!.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                picked.add("nothing")
            }
        }
        activity.setContentView(spinner)
        // Idling the main looper runs the queued layout and selection callbacks; only after this
        // has the listener recorded anything.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("nothing"), picked)

        // Positions are those of the options the form passed in.
        spinner.setSelection(1)
        // Idles again so the new selection reaches the listener before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Toyota", picked.last())
    }
}
