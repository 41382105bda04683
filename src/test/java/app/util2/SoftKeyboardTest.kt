/*
 * Checks that dismissing a dialog hides the soft keyboard that a field of the activity opened. A
 * custom shadow of InputMethodManager remembers which view asked for the keyboard. It honours a
 * hide only when the hide passes that view's window token. So the test passes only if
 * ContextDismissCallback hides the keyboard with the activity window's token, not the dialog's.
 */
package app.util2

import android.app.Dialog
import android.os.IBinder
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.ui.dialog.ContextDismissCallback
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInputMethodManager

/** A dialog's dismissal hides the soft keyboard that a field of its screen opened. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SoftKeyboardTest.WindowCheckingInputMethodManager::class])
class SoftKeyboardTest {

    /** As the phone's input method manager: a hide is taken only when it names the window of the field being served. */
    @Implements(InputMethodManager::class)
    class WindowCheckingInputMethodManager : ShadowInputMethodManager() {
        /**
         * The view last passed to showSoftInput; its window token is the only one a hide will
         * accept.
         */
        private var served: View? = null

        @Implementation
        override fun showSoftInput(view: View, flags: Int, resultReceiver: ResultReceiver?): Boolean {
            served = view
            return super.showSoftInput(view, flags, resultReceiver)
        }

        /**
         * A null or non-matching token returns false and leaves the keyboard shown, so the
         * parent's hide is never called.
         */
        @Implementation
        override fun hideSoftInputFromWindow(windowToken: IBinder?, flags: Int, resultReceiver: ResultReceiver?): Boolean =
            windowToken != null && windowToken == served?.windowToken && super.hideSoftInputFromWindow(windowToken, flags, resultReceiver)
    }

    @Test
    fun aDismissedDialogHidesTheKeyboardOfItsScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val field = EditText(activity)
        activity.setContentView(field)
        // The field takes focus before the keyboard is requested, as happens when a user taps it.
        field.requestFocus()
        val inputMethodManager = activity.getSystemService(InputMethodManager::class.java)!!
        inputMethodManager.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
        val dialog = Dialog(activity)
        // The callback is given the activity, not the dialog, so that it can reach the screen
        // beneath the dialog.
        dialog.setOnDismissListener(ContextDismissCallback(activity))
        dialog.show()
        // Idling the looper lets the dialog's show finish before it is dismissed.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.dismiss()
        // The dismiss listener runs as the looper idles, which is when the hide happens.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(Shadow.extract<ShadowInputMethodManager>(inputMethodManager).isSoftInputVisible)
    }
}
