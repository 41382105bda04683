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

    private var hideNotSelected = true

    /** True: only the selected option shows; false: all options show, the selected one in bold. */
    fun setHideNotSelected(hide: Boolean) {
        hideNotSelected = hide
        setSelected(selectedItemPosition)
    }

    fun setOnSelectionChangeListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

    /** Shows the option at index without telling the listener. */
    fun setSelected(index: Int) {
        selectedItemPosition = if (index in options.indices) index else 0
        val selectedText = options.getOrNull(selectedItemPosition) ?: return
        if (hideNotSelected) { text = selectedText; return }
        val start = options.take(selectedItemPosition).sumOf { it.length + 3 }
        text = android.text.SpannableString(options.joinToString(" / ")).apply {
            setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, start + selectedText.length, 0)
        }
    }

    override fun performClick(): Boolean {
        if (options.size > 1) {
            setSelected((selectedItemPosition + 1) % options.size)
            listener?.invoke(selectedItemPosition)
        }
        return super.performClick()
    }
}
