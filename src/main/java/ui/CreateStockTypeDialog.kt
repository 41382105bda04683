package ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.restaurant.stock.StockViewModel
import app.ui.binding.SpinnerFormBinding
import mk.ebar.management.R
import mk.ebar.management.data.model.UnitOfMeasure

/**
 * A new stock type of the restaurant ownerId (dialog_stock_type): its name and unit; its binding's
 * confirm button inserts it through viewModel's repository and closes the dialog.
 */
class CreateStockTypeDialog(context: Context, val viewModel: StockViewModel, val ownerId: Long) : AlertDialog(context) {

    val titleLive = MutableLiveData("")

    val unitLive = MutableLiveData(UnitOfMeasure.PIECE)

    val binding: SpinnerFormBinding by lazy { DataBindingUtil.inflate(layoutInflater, R.layout.dialog_stock_type, null, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.setVariable(13, this)
        binding.executePendingBindings()
    }
}
