package mk.ebar.management.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that shows one of several options; each tap moves to the next one (after the last,
 * the first) and reports the new index to the selection listener.
 */
class MultiStateTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    private var options: List<String> = emptyList()

    private var listener: ((Int) -> Unit)? = null

    var selectedItemPosition: Int = 0
        private set

    val selectedIndex: Int get() = selectedItemPosition

    fun setOptions(selected: Int, options: List<String>) {
        this.options = options
        setSelected(selected)
    }

    fun setOptions(options: List<String>, selected: Int, listener: ((Int) -> Unit)?) {
        setOptions(selected, options)
        this.listener = listener
    }

    /** The name the POS screens set the options by. */
    fun setItems(selected: Int, options: List<String>) = setOptions(selected, options)

    /**
     * True: only the selected option shows. This button always shows just the selected option, so
     * there is nothing more to hide.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setHideNotSelected(hide: Boolean) {}

    fun setOnSelectionChangeListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

    /** Shows the option at index without telling the listener. */
    fun setSelected(index: Int) {
        selectedItemPosition = if (index in options.indices) index else 0
        options.getOrNull(selectedItemPosition)?.let { text = it }
    }

    override fun performClick(): Boolean {
        if (options.size > 1) {
            setSelected((selectedItemPosition + 1) % options.size)
            listener?.invoke(selectedItemPosition)
        }
        return super.performClick()
    }
}
