/*
 * Binding helpers that connect a stock entry to a seek bar, mapping progress steps to adjusted
 * quantities, and to a text showing the adjusted quantity with its unit.
 */
package app.order.edit

import android.annotation.SuppressLint
import android.widget.SeekBar
import android.widget.TextView
import app.util2.toIntIfWhole
import mk.ebar.management.data.model.OrderItemStockItem

object StockItemViews {

    @JvmStatic
    fun bindSeekBar(view: SeekBar, item: OrderItemStockItem?, listener: AdjQuantityListener?) {
        item ?: return
        listener ?: return
        item.productItem?.takeIf { !it.isCheckbox } ?: return
        val pi = item.productItem ?: return
        val base = pi.minQuantity ?: 1.0
        val delta = pi.quantityStep ?: 1.0
        val itemSteps = pi.quantityStepsCount
        // The old listener is cleared first so that setting max and progress here reports no
        // change.
        view.setOnSeekBarChangeListener(null)
        view.max = itemSteps
        // Progress counts steps above the minimum: min 0.5, step 0.25 and adjusted quantity 1.0
        // give (1.0 - 0.5) / 0.25 = 2; fractions are cut off.
        view.progress = ((item.adjQuantity - base) / delta).toInt()

        view.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar ?: return
                val adjQuantity = base + seekBar.progress * delta
                if (item.adjQuantity != adjQuantity) {
                    listener.onAdjQuantityChange(item, adjQuantity)
                }
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val adjQuantity = base + progress * delta
                listener.onAdjQuantityChange(item, adjQuantity)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    @JvmStatic
    @SuppressLint("SetTextI18n")
    fun bindQuantityText(view: TextView, item: OrderItemStockItem?) {
        item ?: run {
            view.text = ""
            return
        }
        // Without a unit resource the text is left as it was.
        val label = item.stockType?.uom?.unitResId ?: return
        val adjQuant = toIntIfWhole(item.adjQuantity)
        val unit = view.context.getString(label)
        view.text = "$adjQuant $unit"
    }

}
