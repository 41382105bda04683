/*
 * Connects an employee list to its handler. Row clicks arrive as generic UniqueItem values, while
 * per-profile actions such as deletion, a role change, or setting a pattern, PIN or RFID code
 * carry the EmployeeProfile. The current user and NFC support are exposed as LiveData, so views
 * can observe them.
 */
package app.production;

import android.view.View;

import androidx.lifecycle.LiveData;
import app.ui.ItemEventListener;
import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.Role;
import mk.ebar.management.data.model.UniqueItem;

public interface StaffActions extends ItemEventListener<UniqueItem>
{
    LiveData<EmployeeProfile> getCurrentUser();
    LiveData<Boolean> isNfcSupported();
    void onDeleteClick(EmployeeProfile profile);
    @Override
    void onItemClick(View view, UniqueItem item);
    void onRoleChange(EmployeeProfile profile, Role role);
    void onSetPatternCodeClick(EmployeeProfile profile);
    void onSetPinCodeClick(EmployeeProfile profile);
    void onSetRfidClick(EmployeeProfile profile);
    @Override
    void release();
}
