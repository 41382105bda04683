package app.util2

import android.view.View
import android.widget.AdapterView

class ListSpinnerListener<T>(private val options: kotlin.collections.List<T>, private val selected: T, private val listener: SelectionChangeListener<T>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val option = options[position]
        // selected is fixed at construction, so switching back to it later is ignored as well.
        if (option == selected) return
        // Moves the spinner back to the selected value.
        val switchedAction = { parent.setSelection(options.indexOf(selected)) }
        listener.onSelectionChanged(parent, option, switchedAction)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }
}
