/*
 * Checks the employee profile for the table receipts dialog and returns a Boolean that is true
 * only when the dialog was closed because no profile was present.
 */
package pos.ui;

import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.EmployeeProfile;

public final class ProfileNullCheck implements Function1 {
    public final TableReceiptsDialog dialog;

    public ProfileNullCheck(TableReceiptsDialog dialog) {
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EmployeeProfile profile = (EmployeeProfile) obj;
        boolean closed = false;
        // Without a logged-in profile the dialog is closed
        if (profile == null) {
            dialog.close(false, false);
            closed = true;
        }
        // A non-null profile leaves the dialog open and yields false.
        return closed;
    }
}
