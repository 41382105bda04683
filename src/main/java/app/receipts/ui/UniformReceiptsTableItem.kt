/*
 * A grid item for one table's receipt, identified by tableId. Equality and hash treat every
 * receipt with no receiptIds as the same. Items that have receipts compare all four fields, so a
 * new employee, position or background counts as a change.
 */
package app.receipts.ui

import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.TableReceipt

class UniformReceiptsTableItem constructor(
    val receipt: TableReceipt,
    val employee: EmployeeProfile?,
    val indexInGroup: Int,
    val showBackground: Boolean
) : UniqueItemBase() {

    override val itemIdCode: Long get() = receipt.tableId

    override fun equals(other: Any?): Boolean {
        // If super.equals does not match, two items that both have empty receiptIds are equal
        // whatever their other fields. An empty one and a non-empty one are unequal.
        return super.equals(other) || other is UniformReceiptsTableItem && if (receipt.receiptIds.isEmpty() || other.receipt.receiptIds.isEmpty()) {
            receipt.receiptIds.isEmpty() && other.receipt.receiptIds.isEmpty()
        } else {
            receipt == other.receipt && employee == other.employee && indexInGroup == other.indexInGroup && showBackground == other.showBackground
        }
    }

    override fun hashCode(): Int {
        // Empty receipts hash to 0, which keeps hashCode consistent with equals for them.
        if (receipt.receiptIds.isEmpty()) return 0
        var result = indexInGroup
        result = 31 * result + showBackground.hashCode()
        result = 31 * result + receipt.hashCode()
        result = 31 * result + (employee?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UniformReceiptsTable(receipt=$receipt, employee=$employee, indexInGroup=$indexInGroup, showBackground=$showBackground)"
    }
}
