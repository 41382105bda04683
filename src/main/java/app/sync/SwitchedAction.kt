/*
 * Runs one of two actions by kind: kind 0 returns a message counting initial records for a table,
 * and any other kind moves a spinner to its listener's selected option.
 */
package app.sync

import android.widget.AdapterView
import app.util2.ListSpinnerListener
import app.sync.schema.DatabaseEntity

internal class SwitchedAction(
    private val kind: Int,
    private val args: Any?,
    private val meta: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> "Initial Data: ${(args as List<*>).size} records for ${(meta as DatabaseEntity).tableName}"
            else -> {
                val listener = meta as ListSpinnerListener<*>
                // indexOf gives -1 when selected is not among options.
                val index = listener.options.indexOf(listener.selected)
                (args as AdapterView<*>).setSelection(index)
                Unit
            }
        }
    }
}
