package menueditor

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import app.menu.editor.DiscountChangeHandler
import app.pos.MenuRepository
import mk.ebar.management.data.model.MenuItem

/**
 * The menu editor row's discount unit (0 percent, 1 amount): a new unit re-reads the typed discount in it
 * (DiscountChangeHandler writes it when the value changes).
 */
class DiscountSelectListener(
    private val discountInput: EditText,
    private val menuItem: MenuItem,
    private val repository: MenuRepository,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val spinner = parent as? Spinner ?: return
        DiscountChangeHandler(spinner, menuItem, repository)(discountInput, discountInput.text.toString())
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
