/*
 * A two-argument function that narrows a receipt list to what the profile's employee may see. It
 * returns the shared empty list when either input is null.
 */
package app.receipt3;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import mk.ebar.management.data.model.CustomerReceipt;
import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.Role;

// Combines [receipt list, employee profile] and returns only the current employee's receipts;
// shift managers and above get the full list.
public final class EmployeeReceiptFilter implements Function2 {

    @Override
    public final Object invoke(Object p0, Object p1) {
        List receipts = (List) p0;
        EmployeeProfile profile = (EmployeeProfile) p1;
        if (profile == null) {
            return EmptyList.INSTANCE;
        }
        if (receipts == null) {
            return EmptyList.INSTANCE;
        }
        // The role check comes before any filtering, so at SHIFT_MANAGER or above the same list
        // object comes back, not a copy.
        if (profile.getEmployee().getRole().isAtLeast(Role.SHIFT_MANAGER)) {
            return receipts;
        }
        Iterable filtered = (Iterable) receipts;
        ArrayList result = new ArrayList();
        for (Object item : filtered) {
            Object receipt = item;
            Long employeeId = ((CustomerReceipt) receipt).getEmployeeId();
            long currentEmployeeId = profile.getEmployee().getEmployeeId();
            // A receipt with a null employeeId never matches. For example, with current employee
            // 7, receipts with ids 7, null and 9 leave only the first.
            if (employeeId != null && employeeId.longValue() == currentEmployeeId) {
                result.add(item);
            }
        }
        return result;
    }
}
