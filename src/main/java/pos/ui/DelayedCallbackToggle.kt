/*
 * Reacts to a boolean: true posts a SelectAllTask for one second later, while false or null
 * cancels pending work on the handler.
 */
package pos.ui

import android.os.Handler
import app.ui.binding.ActionPanelBinding

internal class DelayedCallbackToggle(
    private val handler: Handler,
    private val owner: BaseReceiptFilterBinding,
    private val container: ActionPanelBinding
) : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        val enabled = value == true
        val handler = this.handler
        if (enabled) {
            val container = this.container
            val owner = this.owner
            handler.postDelayed(SelectAllTask(owner, container), 1000L)
        } else {
            // Passing null removes every callback and message on this handler, not just the posted
            // SelectAllTask.
            handler.removeCallbacksAndMessages(null)
        }
    }
}
