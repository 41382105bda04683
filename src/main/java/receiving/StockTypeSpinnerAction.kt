package receiving

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import mk.ebar.management.data.model.ReceivingStockItem
import mk.ebar.management.data.model.TaxType

/**
 * Fills a goods-received row's tax spinner with the tax types once they are loaded, the item's rate
 * selected; a choice sets the item's tax rate.
 */
class StockTypeSpinnerAction(val spinner: Spinner, val stockItem: ReceivingStockItem) : (Any?) -> Unit {

    override fun invoke(loaded: Any?) {
        @Suppress("UNCHECKED_CAST")
        val taxTypes = loaded as List<TaxType>
        spinner.adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_dropdown_item, taxTypes.map { it.toString() })
        val selected = taxTypes.indexOfFirst { it.rate == stockItem.tax }
        if (selected >= 0) spinner.setSelection(selected)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                stockItem.tax = taxTypes[position].rate
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
