/*
 * Callback that takes one of two paths depending on kind. Kind 0 reacts to one point-of-sale
 * filter flag and rewrites the mediator list given as source: true appends the matching point of
 * sale from the argument list, and false removes every entry with that id. Any other kind joins
 * the fragment's held order lines with newly received orders. It then asks the order view model to
 * authenticate an employee in the given activity, passing a receipt save function to run once that
 * succeeds.
 */
package app.pos.ui

import androidx.lifecycle.MediatorLiveData
import app.pos.OrderViewModel
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrder
import pos.ui.PosMenuFragment
import pos.ui.ReceiptSaveFunction

internal class PosFilterAction(
    val source: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                it as Boolean
                run {
                    val previousItems = (source as MediatorLiveData<List<Pos>>).value ?: emptyList()
                    // Destructuring takes the entry's key, which is the point-of-sale id the flag
                    // belongs to.
                    val (pos) = extra as Map.Entry<Long, *>
                    if (it) {
                        // An id missing from the argument list leaves the value unchanged.
                        val item = (argument as List<Pos>).find { it.id == pos }
                        if (item != null) {
                            source.value = previousItems + item
                        }
                    } else {
                        // For example, with [A(id 1), B(id 2)] and a false flag for id 2, the
                        // value becomes [A].
                        source.value = previousItems.filter { item -> item.id != pos }
                    }
                }
            }
            else -> {
                val selected = run {
                    val newOrders = it as List<ReceiptOrder>
                    run {
                        val fragment = source as PosMenuFragment
                        val heldOrders = fragment.createViewModel().orderLines.value ?: emptyList()
                        // Held lines come first and new orders follow; a null held value counts as
                        // an empty list.
                        heldOrders + newOrders
                    }
                }
                run {
                    val fragment = source as PosMenuFragment
                    val viewModel = fragment.createViewModel()
                    // The joined list is copied into a fresh ArrayList before it is handed to the
                    // save function.
                    val onAuthenticated = ReceiptSaveFunction(fragment, extra as Receipt, ArrayList<Any?>(selected))
                    OrderViewModel.authenticateEmployee(
                        viewModel.orderViewModel,
                        (argument as androidx.fragment.app.FragmentActivity),
                        onAuthenticated,
                    )
                }
            }
        }
    }

}
