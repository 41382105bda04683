/*
 * Combines receipt tables, employee check-ins and the current user's profile into staff summary
 * receipts. There is one summary per checked-in employee who either has receipts or is a non-admin
 * with a check-in time. The three inputs arrive as untyped Function3 arguments and are cast in
 * invoke. mapCheckInsReceipts then builds the summaries, and invoke sorts them with
 * TableReceiptsViewModel.ReceiptTimeComparator. Each summary carries the employee's receipt total,
 * a creation time, the joined table names, and counts of QR, web and reservation receipts.
 */
package app.receipts.ui;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;

import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.EmployeeProfileCheckIn;
import mk.ebar.management.data.model.OrderProviderType;
import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.ReceiptTable;
import mk.ebar.management.data.model.RestaurantEmployee;
import mk.ebar.management.data.model.TableReceipt;

public final class EmployeeReceiptsMapper implements Function3 {

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        List receiptTables = (List) p1;
        List checkIns = (List) p2;
        EmployeeProfile profile = (EmployeeProfile) p3;

        // A null check-in list or a null receipt-table list yields an empty result. A null profile
        // is still accepted and only changes how receiptCreated is chosen.
        if (checkIns == null) {
            return EmptyList.INSTANCE;
        }
        if (receiptTables == null) {
            return EmptyList.INSTANCE;
        }
        List<TableReceipt> receipts = mapCheckInsReceipts(checkIns, receiptTables, profile);
        return CollectionsKt.sortedWith(receipts, new TableReceiptsViewModel.ReceiptTimeComparator());
    }

    // One staff receipt per checked-in employee, summing the receipts issued for that employee
    private List<TableReceipt> mapCheckInsReceipts(List<EmployeeProfileCheckIn> checkIns, List<ReceiptTable> list, EmployeeProfile employeeProfile) {
        List<TableReceipt> receipts = new ArrayList<>();
        TableReceipt tableReceipt;
        for (EmployeeProfileCheckIn checkIn : checkIns) {
            // A check-in lacking a profile or an employee produces no entry.
            if (checkIn.getProfile() != null && checkIn.getEmployee() != null) {
                boolean noReceipts;

                long employeeId = checkIn.getEmployee().getEmployeeId();
                List<ReceiptTable> filtered = new ArrayList<>();
                // Receipts are matched by a customerId equal to the employee id. The Long is
                // unboxed for the numeric comparison, and a null customerId matches nobody.
                for (ReceiptTable receiptTable : list) {
                    Long customerId = receiptTable.getReceipt().getCustomerId();
                    if (customerId != null && customerId == employeeId) {
                        filtered.add(receiptTable);
                    }
                }
                List<ReceiptTable> tables = filtered;

                noReceipts = tables.isEmpty();

                // An employee is listed if they own at least one receipt, or if they are not an
                // admin and have a check-in time. For example, a checked-in admin with no receipts
                // is dropped, while a checked-in non-admin with none is listed with a total of 0.
                if (!noReceipts || (!checkIn.getProfile().isAdmin() && checkIn.getCheckIn() != null)) {
                    String lastName = checkIn.getProfile().getShorterName();
                    if (lastName == null) {
                        lastName = "-";
                    }

                    double totalPrice = 0;
                    for (ReceiptTable item : tables)
                        totalPrice += item.getReceipt().getTotalPrice();
                    long receiptCreated;
                    Receipt firstReceipt;
                    ReceiptTable firstTable = (ReceiptTable) CollectionsKt.firstOrNull(tables);
                    // receiptCreated is the first matched receipt's creation time. With no receipt
                    // it is -1, or 0 when the employee id matches the current profile's employee.
                    if (firstTable != null && (firstReceipt = firstTable.getReceipt()) != null) {
                        receiptCreated = firstReceipt.getCreated();
                    } else {
                        receiptCreated = -1L;
                        if (employeeProfile != null) {
                            RestaurantEmployee employee = employeeProfile.getEmployee();
                            if (employee != null) {
                                if (employeeId == employee.getEmployeeId()) {
                                    receiptCreated = 0L;
                                }
                            }
                        }
                    }
                    String shorterName = checkIn.getProfile().getShorterName();

                    String userId = String.valueOf(employeeId);

                    // Joins the matched tables with commas, with no prefix or suffix and no limit
                    // (-1), each rendered by ReceiptMapper(0).
                    String tableNames = CollectionsKt.joinToString(tables, ",", "", "", -1, "...", new ReceiptMapper(0));

                    int qrCount = 0;
                    for (ReceiptTable table : tables) {
                        // Follows the Kotlin count idiom: the increment is checked for wrapping
                        // below zero, which throws instead of returning a negative count.
                        if (table.getReceipt().getOrigin() == OrderProviderType.QR && ++qrCount < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }

                    int webCount = 0;
                    for (ReceiptTable receiptTable : tables) {
                        if (receiptTable.getReceipt().getOrigin() == OrderProviderType.WEB && ++webCount < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }

                    int reservations = 0;
                    for (ReceiptTable receiptTable : tables) {
                        if (receiptTable.getReceipt().getOrigin() == OrderProviderType.RESERVATION && ++reservations < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    Long checkInTime = checkIn.getCheckIn();

                    // The two empty strings and the zero are fixed for these entries. A missing
                    // check-in time becomes 0, and the total is boxed as a Double.
                    tableReceipt = new TableReceipt(
                            employeeId,
                            lastName,
                            "",
                            "",
                            Double.valueOf(totalPrice),
                            receiptCreated,
                            shorterName,
                            userId,
                            tableNames,
                            reservations,
                            webCount,
                            qrCount,
                            0,
                            checkInTime != null ? checkInTime : 0L
                    );
                    // The staff flag is set after construction, so every entry this mapper returns
                    // carries it.
                    tableReceipt.setStaff(true);
                } else {
                    tableReceipt = null;
                }
            } else {
                tableReceipt = null;
            }
            if (tableReceipt != null) {
                receipts.add(tableReceipt);
            }
        }
        return receipts;
    }
}
