/*
 * When kind is 0, forwards a key event to the search_edit field inside an action panel; any other
 * kind does nothing.
 */
package pos.ui

import android.view.KeyEvent
import android.widget.EditText
import app.ui.binding.ActionPanelBinding
import mk.ebar.management.R

internal class DispatchRunnable(
    private val kind: Int,
    private val target: Any,
    private val arg: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val binding = target as ActionPanelBinding
                val event = arg as KeyEvent
                // The !! throws if the panel's layout has no search_edit view.
                val editText: EditText = binding.root.findViewById<EditText>(R.id.search_edit)!!
                editText.dispatchKeyEvent(event)
            }
        }
    }
}
