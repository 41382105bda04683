package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import mk.ebar.management.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The main screen's loading overlay: the layout MainActivity inflates (main, bound as activity_main)
 * is bound the way the mapper builds it, and the count LiveData of the view model drives the bar.
 */
@RunWith(RobolectricTestRunner::class)
class ProgressBarBindingTest {

    @Test
    fun countChangesReachTheProgressBar() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.main, null)
        activity.setContentView(root)
        assertEquals("layout/activity_main_0", root.tag)

        val binding = ProgressBarBinding(null, root)
        // views found by their binding_N tag, the tags cleared, the binding kept on the root
        assertTrue(binding.progressBar.parent === root)
        assertEquals(null, binding.progressBar.tag)
        assertSame(binding, root.getTag(R.id.dataBinding))

        val count = MutableLiveData(-1)
        binding.setLifecycleOwner(activity)
        assertTrue(binding.setVariable(15, count))
        binding.executePendingBindings()
        assertTrue(binding.progressBar.isIndeterminate)
        assertEquals(View.VISIBLE, binding.progressBar.visibility)

        count.value = 40
        assertTrue(binding.hasPendingBindings())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.progressBar.isIndeterminate)
        assertEquals(40, binding.progressBar.progress)

        count.value = -3
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.progressBar.visibility)
    }
}
