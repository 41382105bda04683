/*
 * Passes row clicks on table-employee items to the delegate, dropping the clicked view, and
 * exposes the delegate's repository.
 */
package app.tables2

import android.view.View
import app.pos.ReceiptManager
import mk.ebar.management.data.model.TableEmployees

class ItemClickForwarder(
    private val delegate: DeleteRangeBlock
) : TableEmployeesHandler {

    override val repository: ReceiptManager
        get() = delegate.repository

    override fun onItemClick(view: View, item: TableEmployees) {
        delegate.onItemClick(item)
    }

    override fun release() {}
}
