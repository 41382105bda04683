/*
 * Confirm-style screen whose two click handlers act for whichever target the arguments name: a
 * restaurant table, an employee or a customer, checked in that order. A table id goes straight to
 * the shared view model, to open payment or article selection. Employee and customer targets first
 * get or create a STAFF virtual table in a lifecycle-bound background job and pass the result to a
 * success callback. The binding is kept so resume can move focus to the cancel button after a
 * short delay.
 */
package app.receipt

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.orders.AppListProvider
import app.receipt3.ReceiptViewModel3
import app.ui.BaseBindingFragment
import app.ui.FragmentHost
import app.util2.AppUtils
import app.ui.binding.ConfirmDialogBinding
import app.util2.ViewRunnable
import mk.ebar.management.R
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.VirtualTableType

class OrderActionsFragment : BaseBindingFragment<ConfirmDialogBinding>(R.layout.confirm_dialog, null) {

  /**
   * Activity-scoped, so this instance is shared with the activity's other fragments; its factory
   * comes from AppListProvider(1).
   */
  private val viewModel by activityViewModels<ReceiptViewModel3>(factoryProducer = AppListProvider(1))

  override fun createViewModel() = viewModel

  /**
   * Set in onBindingReady and cleared in onDestroyView, so the delayed focus request in resume
   * finds null once the view is gone.
   */
  private var boundBinding: ConfirmDialogBinding? = null

  override fun onBindingReady(binding: ConfirmDialogBinding) {
    boundBinding = binding
    with(binding) {
      // Cancel is made focusable so resume can give it focus.
      cancelButton.isFocusable = true
      cancelButton.setOnKeyListener(LetterKeyListener(Ref.LongRef(),this@OrderActionsFragment))
    }
  }

  fun onReserveClick(view: View) {
    // Disabling at once makes repeat taps do nothing at least until the runnable posted for 700 ms
    // later runs.
    view.isEnabled = false
    view.postDelayed(ViewRunnable(1, view), 700L)
    // Bundle.getLong yields 0 for a missing key, so each id goes through nonZeroOrNull before the
    // null check. The first id present wins: a table id hides any employee or customer id.
    val tableId = arguments?.getLong("restaurant_table_id")?.let { AppUtils.nonZeroOrNull(it) }
    if (tableId != null) {
      viewModel.openPayment(this, tableId)
      return
    }
    val employeeId = arguments?.getLong("employee_id")?.let { AppUtils.nonZeroOrNull(it) }
    if (employeeId != null) {
      val job = AppUtils.asyncInLifecycleAuto(this) {
        viewModel.orderViewModel.getOrCreateVirtualTable(viewModel.orderViewModel.restaurantId(), VirtualTableType.STAFF)
      }
      job.onSuccess = ClientListener(this, employeeId)
      job.onError = TaskErrorHandler(requireContext(), 2)
      job.start()
      return
    }
    val customerId = arguments?.getLong("customer_id")?.let { AppUtils.nonZeroOrNull(it) }
    if (customerId != null) {
      val posId = viewModel.orderViewModel.pos.value?.restaurantId
      // With no current POS restaurant id, this branch returns without a job or an error toast.
      if (posId != null) {
        val job = AppUtils.asyncInLifecycleAuto(this) {
          viewModel.orderViewModel.getOrCreateVirtualTable(viewModel.orderViewModel.restaurantId(), VirtualTableType.STAFF)
        }
        job.onSuccess = EditTextClickListener(this, customerId, posId)
        job.onError = TaskErrorHandler(requireContext(), 2)
        job.start()
      }
      return
    }
    // Only show error if no valid ID exists
    Toast.makeText(
      requireContext(),
      "Моментално неможе да се направи резервација. Обиде те се повторно.",
      Toast.LENGTH_LONG
    ).show()
  }

  fun onNewOrderClick(view: View) {
    view.isEnabled = false
    view.postDelayed(EnableViewRunnable(view), 700L)
    // The same id order applies here as in onReserveClick: table, then employee, then customer.
    val tableId = arguments?.getLong("restaurant_table_id")?.let { AppUtils.nonZeroOrNull(it) }
    if (tableId != null) {
      viewModel.openArticleSelection(this, tableId)
      return
    }
    val employeeId = arguments?.getLong("employee_id")?.let { AppUtils.nonZeroOrNull(it) }
    if (employeeId != null) {
      val job = AppUtils.asyncInLifecycleAuto(this) {
        viewModel.orderViewModel.getOrCreateVirtualTable(viewModel.orderViewModel.restaurantId(), VirtualTableType.STAFF)
      }
      job.onSuccess = { InvoiceSaveAction(this, employeeId)(it) }
      // Errors in this branch go to ExceptionLoggingLambda(0), not the TaskErrorHandler used by
      // the other branches.
      job.onError = { ExceptionLoggingLambda(0)(it) }
      job.start()
      return
    }
    val customerId = arguments?.getLong("customer_id")?.let { AppUtils.nonZeroOrNull(it) }
    if (customerId != null) {
      val posId = viewModel.orderViewModel.pos.value?.restaurantId
      if (posId != null) {
        val job = AppUtils.asyncInLifecycleAuto(this) {
          viewModel.orderViewModel.getOrCreateVirtualTable(viewModel.orderViewModel.restaurantId(), VirtualTableType.STAFF)
        }
        job.onSuccess = { ReceiptInvoiceAction(this, customerId, posId)(it) }
        job.onError = TaskErrorHandler(requireContext(), 2)
        job.start()
      }
      return
    }
    // Only show error if no valid ID exists
    Toast.makeText(
      requireContext(),
      "Моментално неможе да се отвори нова сметка. Обиде те се повторно.",
      Toast.LENGTH_LONG
    ).show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val restaurantTableId = arguments?.getLong("restaurant_table_id")
  }

  override fun onDestroyView() {
    boundBinding = null
    super.onDestroyView()
  }

  override fun resume() {
    super.resume()
    (parentFragment as? FragmentHost)?.resume()

    AppUtils.launchInLifecycleDefault(this) {
      // The 300 ms wait comes before focusing. The safe calls skip the focus if the view was
      // destroyed in the meantime.
      delay(300L)
      boundBinding?.cancelButton?.requestFocus()
    }
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }

}
