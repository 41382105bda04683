package app.sync

import androidx.databinding.DataBindingUtil
import app.pos.ui.UnitOfMeasureDialog
import app.ui.binding.SpinnerFormBinding
import mk.ebar.management.R

/** The lazy binding of a UnitOfMeasureDialog (kind 1, the only one made): its stock type form, dialog_stock_type. */
class BindingFactory(private val dialog: UnitOfMeasureDialog, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> SpinnerFormBinding {
    override fun invoke(): SpinnerFormBinding = DataBindingUtil.inflate(dialog.layoutInflater, R.layout.dialog_stock_type, null, false)
}
