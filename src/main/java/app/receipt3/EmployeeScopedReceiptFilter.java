/*
 * Narrows a receipt list to the receipts owned by the profile's employee. It differs from
 * EmployeeReceiptFilter only in checking the role before the list, so a SHIFT_MANAGER or higher
 * gets back exactly what was passed, null included.
 */
package app.receipt3;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import mk.ebar.management.data.model.CustomerReceipt;
import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.Role;

// For non-ShiftManager employees: returns only receipts where employeeId == current employee.
// For ShiftManager and above: returns full list unfiltered.
// If profile is null: returns empty list.
public final class EmployeeScopedReceiptFilter implements Function2 {

    @Override
    public final Object invoke(Object p0, Object p1) {
        List receipts = (List) p0;
        EmployeeProfile profile = (EmployeeProfile) p1;
        if (profile == null) {
            return EmptyList.INSTANCE;
        } else if (profile.getEmployee().getRole().isAtLeast(Role.SHIFT_MANAGER)) {
            // This returns the incoming list itself, which can still be null here because receipts
            // has not been checked yet.
            return receipts;
        } else {
            if (receipts != null) {
                Iterable list = receipts;
                ArrayList result = new ArrayList();
                for (Object item : list) {
                    Object item1 = item;
                    Long employeeId = ((CustomerReceipt) item1).getEmployeeId();
                    long currentEmployeeId = profile.getEmployee().getEmployeeId();
                    if (employeeId != null && employeeId.longValue() == currentEmployeeId) {
                        result.add(item);
                    }
                }
                return result;
            }
            // Reached only for a role below SHIFT_MANAGER together with a null list.
            return EmptyList.INSTANCE;
        }
    }
}
