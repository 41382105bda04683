/*
 * Key listener that calls the fragment's new-order handler on letter key presses, throttled
 * through a shared timestamp ref.
 */
package app.receipt

import android.view.KeyEvent
import android.view.View
import kotlin.jvm.internal.Ref

class LetterKeyListener(
    private val lastKeyTime: Ref.LongRef,
    private val keyHandler: OrderActionsFragment
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // letter keys (A-Z) trigger the new order action, at most once every 2 seconds
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z) {

            val now = System.currentTimeMillis()
            // Ignores a press within 2000 ms of the last accepted one, e.g. last 10000, now 11500
            // gives 1500, so it is skipped.
            if (now - lastKeyTime.element <= 2000) {
                return false
            }
            lastKeyTime.element = System.currentTimeMillis()
            keyHandler.onNewOrderClick(v!!)
        }
        return false
    }

}
