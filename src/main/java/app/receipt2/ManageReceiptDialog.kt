/*
 * Dialog that shows a receipt's items through a ReceiptRefundViewModel owned by this fragment.
 * onCreate reads the employee and receipt ids from the arguments and dismisses itself when either
 * fails nonZeroOrNull. Otherwise it stores the employee id on the view model and loads the
 * receipt's items in a view-model coroutine. onStart then sizes the window by device type.
 */
package app.receipt2

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.receipt3.ReceiptViewModel
import app.pos.ui.LoadReceiptItemsCoroutine
import app.ui.BaseBindingDialogFragment
import app.ui.binding.ToolbarActionsBinding
import app.util2.launchInViewModel
import app.util2.nonZeroOrNull
import mk.ebar.management.R
import mk.ebar.management.App

class ManageReceiptDialog : BaseBindingDialogFragment<ToolbarActionsBinding>(
    layoutId = R.layout.toolbar_actions
) {

    /**
     * Scoped to this dialog, so each dialog opened gets its own view model from the app-wide
     * factory.
     */
    private val viewModel: ReceiptRefundViewModel by viewModels(
        factoryProducer = { App.viewModelFactory }
    )

    override fun createViewModel(): ReceiptRefundViewModel = viewModel

    /** Called when the dialog is dismissed. */
    val listeners get() = dismissListeners

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val vm = viewModel

        // Validate arguments
        val employeeId =
            arguments?.getLong("employee_id")
                ?.nonZeroOrNull() ?: run {
                // Bundle.getLong yields 0 for an absent key, so a missing id is treated like any
                // value nonZeroOrNull rejects; the return skips the load.
                dismiss()
                return
            }

        // Apply args
        vm.employeeId = employeeId

        // Read after employeeId is stored, so a bad receipt id still leaves the employee set on
        // the view model before dismissing.
        val receiptId =
            arguments?.getLong("receipt_id")
                ?.nonZeroOrNull() ?: run {
                dismiss()
                return
            }

        // Load receipt
        launchInViewModel(vm, "loadReceiptItems") {
            LoadReceiptItemsCoroutine(vm, receiptId, true).run()
        }
    }

    override fun onStart() {
        super.onStart()

        // Tablets get a window sized to its content; phones stretch it to full width; both wrap
        // the height.
        if (resources.getBoolean(R.bool.isTablet)) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
