package buttons

import mk.ebar.management.ui.views.MultiStateTextButton

/** The binding adapters of MultiStateTextButton. */
object StateButtonAdapters {
    /** Shows options with the one at selected (the first if out of range); a tap tells listener the new position. */
    @JvmStatic
    fun setOptions(button: MultiStateTextButton, options: List<String>?, selected: Int, listener: OnStateChangeListener?) =
        button.setOptions(options ?: emptyList(), selected, listener?.let { stateListener -> { position: Int -> stateListener.onItemSelectionChanged(position) } })
}
