/*
 * A three-argument combiner that turns the receipt tables, the employees' check-ins and the
 * current profile into staff rows. For each check-in with both a profile and an employee, it picks
 * the tables whose receipt customerId equals that employee's id. It keeps a row when there are
 * matches or when the employee is a checked-in non-admin. Each row carries the summed total, a
 * creation time, a comma-joined receipt list and per-origin counts, and the rows come back sorted.
 * A null check-in list or table list yields the empty list.
 */
package app.receipt3;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;

import app.collections.CollectionUtils3;
import app.collections.ListUtils2;
import app.receipts.ui.ReceiptMapper;
import app.receipts.ui.TableReceiptsViewModel.ReceiptTimeComparator;

import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.EmployeeProfileCheckIn;
import mk.ebar.management.data.model.OrderProviderType;
import mk.ebar.management.data.model.Receipt;
import mk.ebar.management.data.model.ReceiptTable;
import mk.ebar.management.data.model.RestaurantEmployee;
import mk.ebar.management.data.model.TableReceipt;

// Transforms [receipt tables, employee check-ins, current employee profile] into one staff TableReceipt
// per checked-in employee, sorted with ReceiptTimeComparator.
public final class TableReceiptBuilder implements Function3 {

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        List tables = (List) p0;
        List checkIns = (List) p1;
        EmployeeProfile profile = (EmployeeProfile) p2;
        List<OrderProviderType> providerOrder = ReceiptsViewModel2.PROVIDER_ORDER;

        if (checkIns == null) return EmptyList.INSTANCE;
        if (tables == null) return EmptyList.INSTANCE;

        Iterable list = checkIns;
        ArrayList receiptEntries = new ArrayList();
        for (Object item : list) {
            EmployeeProfileCheckIn checkIn = (EmployeeProfileCheckIn) item;
            TableReceipt entry = null;
            // Check-ins missing a profile or an employee are skipped, because both are
            // dereferenced below.
            if (checkIn.getProfile() == null || checkIn.getEmployee() == null) continue;

            // identify the employee this entry represents
            long employeeId = checkIn.getEmployee().getEmployeeId();

            // filter receipts belonging to this employee (by customerId)
            Iterable itemsIter = tables;
            // The full table list is scanned once per check-in, so the work grows with check-ins
            // times tables.
            ArrayList employeeItems = new ArrayList();
            for (Object each : itemsIter) {
                Long customerId = ((ReceiptTable) each).getReceipt().getCustomerId();
                if (customerId != null && customerId.longValue() == employeeId) {
                    employeeItems.add(each);
                }
            }

            List myReceipts = employeeItems;
            // employees without receipts are skipped if they are admins or not checked in
            if (!myReceipts.isEmpty() || (!checkIn.getProfile().isAdmin() && checkIn.getCheckIn() != null)) {
                String name = checkIn.getProfile().getShorterName();
                if (name == null) name = "-";

                // total price across all merged receipts
                double total = 0.0;
                for (ReceiptTable rt : (ArrayList<ReceiptTable>) myReceipts) {
                    // Totals are summed as doubles; for example, receipts of 12.5 and 7.5 give
                    // 20.0.
                    total += rt.getReceipt().getTotalPrice();
                }

                // creation timestamp: first receipt's creation time, else 0 for the current employee, else -1
                ReceiptTable firstItem = (ReceiptTable) CollectionUtils3.firstOrNull(myReceipts);
                Receipt firstReceipt;
                long creationTime;
                if (firstItem != null && (firstReceipt = firstItem.getReceipt()) != null) {
                    creationTime = firstReceipt.getCreated();
                } else {
                    // The values -1 and 0 separate the current employee's empty row from other
                    // empty rows by the creation time handed to the comparator.
                    creationTime = -1;
                    if (profile != null) {
                        RestaurantEmployee currentEmployee = profile.getEmployee();
                        if (currentEmployee != null && employeeId == currentEmployee.getEmployeeId()) {
                            creationTime = 0;
                        }
                    }
                }

                String profileName = checkIn.getProfile().getShorterName();
                String employeeIdStr = String.valueOf(employeeId);

                // Tables are joined with "," and no prefix or postfix, and ReceiptMapper renders
                // each one.
                String receiptNumbers = CollectionUtils3.joinToString(myReceipts, ",", null, null,
                        new ReceiptMapper(), 30);

                // count items by origin type from the merged receipt list
                int qrCount = 0;
                for (Object rt2 : (ArrayList<ReceiptTable>) myReceipts) {
                    if (((ReceiptTable) rt2).getReceipt().getOrigin() == OrderProviderType.QR) {
                        // Each origin takes its own pass over the list. If an increment wraps to a
                        // negative int, ListUtils2.throwCountOverflow is called.
                        if (++qrCount < 0) ListUtils2.throwCountOverflow();
                    }
                }
                int webCount = 0;
                for (Object rt2 : (ArrayList<ReceiptTable>) myReceipts) {
                    if (((ReceiptTable) rt2).getReceipt().getOrigin() == OrderProviderType.WEB) {
                        if (++webCount < 0) ListUtils2.throwCountOverflow();
                    }
                }
                int reservationCount = 0;
                for (Object rt2 : (ArrayList<ReceiptTable>) myReceipts) {
                    if (((ReceiptTable) rt2).getReceipt().getOrigin() == OrderProviderType.RESERVATION) {
                        if (++reservationCount < 0) ListUtils2.throwCountOverflow();
                    }
                }

                // checkInTime: employee's check-in timestamp (fallback 0 if no check-in)
                Long checkInTime = checkIn.getCheckIn();
                // A null check-in time becomes 0L, which covers employees kept only because they
                // have receipts.
                if (checkInTime == null) checkInTime = 0L;

                // staff entry for this employee
                entry = new TableReceipt(
                        employeeId,
                        name,
                        "",
                        "",
                        total,
                        creationTime,
                        profileName,
                        employeeIdStr,
                        receiptNumbers,
                        reservationCount,
                        webCount,
                        qrCount,
                        0,
                        checkInTime
                );
                // Every row built here is flagged as staff. Its constructor received the
                // reservation, web and QR counts in that order, the reverse of how they were
                // counted, plus a fixed 0 and two empty strings.
                entry.setStaff(true);
            }
            if (entry != null) {
                receiptEntries.add(entry);
            }
        }
        // Rows are sorted once, after every check-in has been processed.
        return CollectionUtils3.sortedWith(receiptEntries, new ReceiptTimeComparator());
    }
}
