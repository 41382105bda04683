/*
 * Calls a data-binding inverse listener only when the spinner position really changes, with -1
 * standing for no selection.
 */
package app.util2

import android.view.View
import android.widget.AdapterView
import androidx.databinding.InverseBindingListener as SpinnerSelectionListener

class SpinnerChangeListener(private val listener: SpinnerSelectionListener, var selectedPosition: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // For example, with 2 stored, reselecting 2 returns at once; selecting 4 stores 4 and
        // calls onChange.
        if (selectedPosition == position) return
        selectedPosition = position
        listener.onChange()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        if (selectedPosition == -1) return
        selectedPosition = -1
        listener.onChange()
    }
}
