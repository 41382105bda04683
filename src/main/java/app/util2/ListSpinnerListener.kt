/*
 * Spinner listener that ignores a selection equal to the initial option and otherwise passes the
 * chosen option, with a SwitchedAction built from the parent and this listener, to the listener.
 */
package app.util2

import android.view.View
import android.widget.AdapterView
import app.sync.SwitchedAction

class ListSpinnerListener<T>(val options: kotlin.collections.List<T>, val selected: T, private val listener: SelectionChangeListener<T>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val option = options[position]
        if (option == selected) return
        val switchedAction = SwitchedAction(1, parent, this) as () -> Unit
        listener.onSelectionChanged(parent, option, switchedAction)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }
}
