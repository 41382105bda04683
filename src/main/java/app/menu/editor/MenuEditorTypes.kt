package app.menu.editor

import android.view.View
import android.widget.EditText
import app.pos.MenuRepository
import app.receipt.ReceiptActionLambda
import app.ui.ItemEventListener
import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.data.model.MenuItemGroup
import mk.ebar.management.data.model.UniqueItem

/** A modifier group row of the editor: the group, its items and their adapter. */
typealias MenuItemGroupRow = MenuItemGroupWithItemsWithAdapter

/** The icon picker as its icon rows call it back. */
interface AnimationEndAction : ItemEventListener<UniqueItem> {
    val viewModel: IconPickerViewModel
}

/** The icon rows' binding names their handler so. */
typealias SelectorListener = AnimationEndAction

/** The clear button of a group's name dialog: the group is left with an empty name. */
class MenuItemNameListener(private val handler: MenuItemGroupClickHandler, private val group: MenuItemGroup) : () -> Unit {
    override fun invoke() {
        ReceiptActionLambda(3, handler, group).invoke("")
    }
}

/**
 * Shows the item's stored description in its field; leaving the field writes a changed text back
 * (DescriptionChangeHandler).
 */
class InputDialog2(
    private val editText: EditText,
    private val description: String?,
    private val repository: MenuRepository,
    private val item: MenuItem
) : Runnable {
    override fun run() {
        val text = description ?: ""
        editText.setText(text)
        val onChange = DescriptionChangeHandler(text, repository, item)
        editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) onChange(view, editText.text.toString())
        }
    }
}
