package app.inventory.receiving.detail

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.inventory.receiving.ReceivingStockListViewModel
import app.pos.SaveReceivingStock
import app.util2.launchOnIoNamed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.ReceivingStock

/**
 * One goods receiving ("receiving_id"; 0 starts a new one for the restaurant): its sending and
 * invoice numbers, saved with SaveReceivingStock.
 */
class ReceivingDetailFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel = ViewModelProvider(requireActivity(), App.viewModelFactory)[ReceivingStockListViewModel::class.java]
        val receivingId = arguments?.getLong("receiving_id") ?: 0L
        val context = requireContext()
        val sendingField = EditText(context).apply { setHint(R.string.sending_number) }
        val invoiceField = EditText(context).apply { setHint(R.string.invoice_number) }
        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(sendingField)
            addView(invoiceField)
        }
        var stock: ReceivingStock? = null
        if (receivingId != 0L) {
            lifecycleScope.launch(Dispatchers.IO) {
                val loaded = viewModel.database.receivingStockDao().getById(receivingId)
                withContext(Dispatchers.Main) {
                    stock = loaded
                    sendingField.setText(loaded.sendingNumber)
                    invoiceField.setText(loaded.invoiceNumber)
                }
            }
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.title_stock_receiving)
            .setView(form)
            .setPositiveButton(R.string.ok) { _, _ ->
                val employeeId = viewModel.repository.currentEmployeeId
                val edited = (stock ?: ReceivingStock(companyId = viewModel.restaurant.restaurantId, senderId = 0L,
                    employeeId = employeeId, sendingNumber = "")).apply {
                    this.sendingNumber = sendingField.text.toString()
                    this.invoiceNumber = invoiceField.text.toString()
                    this.employeeId = employeeId
                }
                val repository = viewModel.restaurant
                launchOnIoNamed("saveReceivingStock") { SaveReceivingStock(repository, edited)() }
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}

