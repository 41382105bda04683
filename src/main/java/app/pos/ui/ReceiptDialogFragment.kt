/*
 * Dialog that loads the items of one receipt whose id comes from the receipt_id argument, and
 * closes itself when no id results. When started, it sizes its window by the compact flag.
 */
package app.pos.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.ui.BaseBindingDialogFragment
import app.ui.binding.ActionButtonsBinding
import app.util2.launchInViewModelAuto
import app.util2.nonZeroOrNull
import mk.ebar.management.App
import mk.ebar.management.R

class ReceiptDialogFragment : BaseBindingDialogFragment<ActionButtonsBinding>(R.layout.callback_sheet) {
    
    val viewModel by viewModels<ReceiptViewModel> { App.viewModelFactory }
    
    override fun createViewModel(): ReceiptViewModel {
        return viewModel
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key reads as 0 from Bundle.getLong; a null result after nonZeroOrNull leads to
        // close(false, false).
        val receiptId = arguments?.getLong("receipt_id")?.nonZeroOrNull()
        if (receiptId != null) {
            launchInViewModelAuto(viewModel) { LoadReceiptItemsCoroutine(viewModel, receiptId.toLong(), false).run() }
        } else {
            close(false, false)
        }
    }
    
    override fun onStart() {
        super.onStart()
        // Compact screens wrap the dialog's width and others stretch it to full width, while the
        // height always wraps. This runs in onStart, when the dialog window exists.
        if (resources.getBoolean(R.bool.isCompact)) {
            dialog?.window?.setLayout((WindowManager.LayoutParams.WRAP_CONTENT), WindowManager.LayoutParams.WRAP_CONTENT)
        } else {
            dialog?.window?.setLayout((WindowManager.LayoutParams.MATCH_PARENT), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
    
}
