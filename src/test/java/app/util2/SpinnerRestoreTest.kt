package app.util2

import android.app.Activity
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A bound spinner hands a new choice to its listener with the way back: a refused choice moves the
 * spinner back to the bound value (ListSpinnerListener through SwitchedAction).
 */
@RunWith(RobolectricTestRunner::class)
class SpinnerRestoreTest {

    @Test
    fun aRefusedChoiceMovesTheSpinnerBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val spinner = Spinner(activity)
        var chosen: String? = null
        spinner.bindSpinnerGeneric(listOf("Bar", "Kitchen"), "Bar", SelectionChangeListener { _, item, restore ->
            chosen = item
            restore()
        })
        spinner.setSelection(1)
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 1, 1L)
        assertEquals("Kitchen", chosen)
        assertEquals(0, spinner.selectedItemPosition)
    }
}
