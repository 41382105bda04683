/*
 * Turns table and receipt data into one flat list of headers and rows. Receipts are first grouped
 * by a derived origin, and each group gets a PosReceiptsGroup header followed by its rows. While
 * that runs, the list of unassigned receipts (usedReceiptIds) loses every receipt matched there.
 * Whatever remains is then put first as an "other receipts" group. Tables follow, grouped by floor
 * and group, each with a UniformTablesReceiptsGroup header and rows unless the profile hides that
 * group.
 */
package app.receipts.ui

import app.pos.OrderViewModel
import app.receipts.ui.TableReceiptsViewModel.ReceiptCreatedComparator
import app.receipts.ui.TableReceiptsViewModel.ReceiptCreatedDateComparator
import app.receipts.ui.TableReceiptsViewModel.ReceiptOriginComparator
import app.util2.nullIfEmpty
import app.receipt3.ViewTypeState
import mk.ebar.management.data.model.DerivedOrderProviderType
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.EmployeeProfileCheckIn
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.ReceiptTable
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.data.model.VirtualTableType
import java.util.ArrayList
import java.util.Locale

/**
 * Returns null when groupedTables is null, and a possibly empty list otherwise.
 */
class TableReceiptListBuilder(private val fragment: TableReceiptsViewModel, private val settings: OrderViewModel) : Function6<List<TableReceipt>?, List<ReceiptTable>?, List<ReceiptTable>?, ViewTypeState?, List<EmployeeProfileCheckIn>?, EmployeeProfile?, List<Any>?> {
    override fun invoke(groupedTables: List<TableReceipt>?, tables: List<ReceiptTable>?, receiptTables: List<ReceiptTable>?, viewState: ViewTypeState?, checkedIn: List<EmployeeProfileCheckIn>?, profileEntry: EmployeeProfile?): List<Any>? {
        if (groupedTables == null)
            return null

        val items = mutableListOf<Any>()
        val profile = profileEntry?.employee
        // False when there is no profile, employee or role.
        val isManager = profile?.role?.isAtLeast(Role.SHIFT_MANAGER) == true

        // Receipts grouped by their derived origin
        val usedReceiptIds = (tables ?: emptyList()).toMutableList()
        // For REGULAR origin, the exact names STAFF and CREDIT are checked before the POS_TRANSFER
        // prefix, and any other table name counts as TAKE_AWAY. For example, a regular receipt on
        // table "STAFF" lands in the staff group.
        receiptTables?.sortedWith(ReceiptOriginComparator())?.groupBy { tableAndReceipt ->
            val receipt = tableAndReceipt.receipt
            when (receipt.origin) {
                OrderProviderType.REGULAR -> when {
                    tableAndReceipt.tableName == "STAFF" -> DerivedOrderProviderType.STAFF
                    tableAndReceipt.tableName == "CREDIT" -> DerivedOrderProviderType.CREDIT
                    tableAndReceipt.tableName.startsWith(VirtualTableType.POS_TRANSFER.tableName) -> DerivedOrderProviderType.POS_TRANSFER
                    else -> DerivedOrderProviderType.TAKE_AWAY
                }
                OrderProviderType.CREDIT -> DerivedOrderProviderType.CREDIT
                else -> DerivedOrderProviderType.from(receipt.origin)
            }
        }?.let { groupedDerived ->
            for ((derivedType, receiptsList) in groupedDerived) {
                // QR and PROMOTION groups are skipped before any matching, so their receipts stay
                // in usedReceiptIds and later appear in the leftover group.
                val type = when (derivedType) {
                    DerivedOrderProviderType.WEB -> fragment.webOrders
                    DerivedOrderProviderType.TAKE_AWAY -> fragment.takeAway
                    DerivedOrderProviderType.STAFF -> fragment.staffOrders
                    DerivedOrderProviderType.CREDIT -> fragment.creditOrders
                    DerivedOrderProviderType.POS_TRANSFER -> fragment.posTransfers
                    DerivedOrderProviderType.RESERVATION -> fragment.reservations
                    DerivedOrderProviderType.QR,
                    DerivedOrderProviderType.PROMOTION -> continue
                }
                receiptsList.map { tableAndReceipt ->
                    val receipt = tableAndReceipt.receipt
                    // Matched receipts are taken out of the leftover list
                    val isUsedInCommand = usedReceiptIds.removeAll { it.receipt.id == receipt.id }
                    val displayName = when (derivedType) {
                        DerivedOrderProviderType.RESERVATION -> tableAndReceipt.tableFullName
                        // Uses the shorterName of the first check-in whose employee id equals the
                        // receipt's. With no match or a null list it falls back to the number,
                        // e.g. receipt 12 gives "#12".
                        DerivedOrderProviderType.STAFF -> checkedIn?.firstOrNull { checkIn ->
                            checkIn.employee?.let { it.employeeId == receipt.employeeId } == true
                        }?.profile?.shorterName ?: "#${receipt.receiptNum}"
                        // For example, a table named with the prefix followed by "2" and receipt 5
                        // gives "2 #5".
                        DerivedOrderProviderType.POS_TRANSFER -> tableAndReceipt.tableName.removePrefix(VirtualTableType.POS_TRANSFER.tableName) + " #" + receipt.receiptNum
                        else -> "#${receipt.receiptNum}"
                    }
                    // The last four ints are flags: 1 marks a reservation, then a web order, then
                    // a QR or matched receipt.
                    TableReceipt(receipt.tableId,
                            displayName,
                            "",
                            "",
                            receipt.totalPrice.toDouble(),
                            receipt.created,
                            "",
                            receipt.employeeId?.toString(),
                            receipt.id.toString(),
                            if (derivedType == DerivedOrderProviderType.RESERVATION) 1 else 0,
                            if (derivedType == DerivedOrderProviderType.WEB) 1 else 0,
                            if (derivedType == DerivedOrderProviderType.QR || isUsedInCommand) 1 else 0,
                            0).also { table ->
                        table.isStaff = derivedType == DerivedOrderProviderType.STAFF
                    }
                }.sortedWith(ReceiptCreatedComparator()).takeIf { it.isNotEmpty() }?.let { receipts ->
                    val receiptItems = receipts.mapIndexed { index, receipt -> UniformReceiptsTableItem(receipt, profileEntry, index, false) }
                    // Rows are indexed from 0 inside each group, after sorting by
                    // ReceiptCreatedComparator. The header keeps its own copy of the sorted
                    // receipts.
                    items.add(PosReceiptsGroup(derivedType.iconResId, type, ArrayList(receipts)))
                    items.addAll(receiptItems)
                }
            }
        }

        // Receipts left without a matching entry above go first
        usedReceiptIds.nullIfEmpty()?.let { receipts ->
            receipts.map { receiptTable ->
                val receipt = receiptTable.receipt
                // Leftovers use the full table name with fixed flags 0, 0, 1, 0, and are sorted by
                // ReceiptCreatedDateComparator instead.
                TableReceipt(
                        receipt.tableId,
                        receiptTable.tableFullName,
                        "",
                        "",
                        receipt.totalPrice.toDouble(),
                        receipt.created,
                        "",
                        receipt.employeeId?.toString(),
                        receipt.id.toString(),
                        0, 0, 1, 0)
            }.sortedWith(ReceiptCreatedDateComparator()).takeIf { it.isNotEmpty() }?.let { sorted ->
                val receiptItems = sorted.mapIndexed { index, receipt -> UniformReceiptsTableItem(receipt, profileEntry, index, false) }
                // Inserting at 0 and 1 puts this group ahead of the origin groups. It must run
                // after the origin pass, or matched receipts would still be listed here.
                items.add(0, PosReceiptsGroup(2131231206, fragment.otherReceipts, ArrayList(sorted)))
                items.addAll(1, receiptItems)
            }
        }

        // The key is the floor and the upper-cased group name, e.g. floor 1, group "terrace" gives
        // "1 / TERRACE". Groups keep the order in which their first table appears.
        for ((table, tables) in groupedTables.groupBy { tableReceipt ->
                "${tableReceipt.tableFloor} / ${tableReceipt.tableGroup.uppercase(Locale.getDefault())}"
            }) {
            // If view state is Occupied, filter current tables
            val displayedTables = if (viewState == ViewTypeState.OCUPIED) {
                // In OCUPIED view, shift managers and above keep tables that have any receipt.
                // Everyone else keeps only tables whose employeeIds contain their own id.
                ArrayList<TableReceipt>().apply {
                    if (isManager) {
                        for (tableReceipt in tables)
                            if (tableReceipt.receiptIds.isNotEmpty())
                                add(tableReceipt)
                    } else {
                        for (tableReceipt in tables)
                            if (tableReceipt.employeeIds.contains(profileEntry?.employee?.employeeId))
                                add(tableReceipt)
                    }
                }
            } else
                tables
            // Prefixing activeAppId keeps hidden state separate for the same label under another
            // app id.
            val groupId = "${settings.activeAppId}-$table"
            // The header is always added, even for a hidden group. Without a profile it is never
            // marked hidden.
            items.add(UniformTablesReceiptsGroup(table,
                    displayedTables,
                    groupId,
                    profileEntry != null && profileEntry.isGroupHidden(groupId)))
            // Rows of a hidden group are left out, and row indexes restart at 0 in each group.
            if (profileEntry == null || !profileEntry.isGroupHidden(groupId)) {
                items.addAll(displayedTables.mapIndexed { index, tableReceipt ->
                    UniformReceiptsTableItem(
                            tableReceipt,
                            profileEntry,
                            index,
                            true)
                })
            }
        }
        return items
    }
}
