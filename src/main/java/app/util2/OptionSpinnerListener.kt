/*
 * Forwards each spinner selection to an ItemSelectionListener, tagged with a fixed selection id,
 * unless the option equals skipValue.
 */
package app.util2

import android.view.View
import android.widget.AdapterView

class OptionSpinnerListener<T, S>(
    private val options: ArrayList<S>,
    private val skipValue: S?,
    private val selectionId: T,
    private val listener: ItemSelectionListener<T, S>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The position indexes options directly, so the list must follow the adapter's order.
        val option = options[position]
        if (option == skipValue) {
//            invoke skip of the call of listener.
            return
        }
        listener.onItemSelectionChanged(parent, selectionId, option)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }
}
