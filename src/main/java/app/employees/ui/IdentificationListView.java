/*
 * Callback contract for the identification list. Besides ItemEventListener's onItemClick and
 * release, it supplies the database plus per-row color and credit text, and receives clicks on
 * programs, employees, loyalty users and credit users, each with the clicked View and its model.
 */
package app.employees.ui;

import android.content.Context;
import android.view.View;

import app.ui.ItemEventListener;

import mk.ebar.management.data.AppDatabase;
import mk.ebar.management.data.model.UniqueItem;
import mk.ebar.management.data.model.identification.EmployeeUser;
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram;
import mk.ebar.management.data.model.identification.UserIdProgram;

public interface IdentificationListView extends ItemEventListener {
    AppDatabase getDatabase();

    /**
     * Color and credit text are per-row lookups that take a Context alongside the
     * IdentificationUserIdProgram row they describe.
     */
    int getColor(Context context, IdentificationUserIdProgram identificationUserIdProgram);

    String getCreditItemInfo(Context context, IdentificationUserIdProgram identificationUserIdProgram);

    void onAddLoyaltyUserClick(View view, UserIdProgram userIdProgram);

    void onCreditUserClick(View view, IdentificationUserIdProgram identificationUserIdProgram);

    void onEmployeeClick(View view, EmployeeUser employeeUser);

    /**
     * The edit callbacks for employees and loyalty users return a boolean, unlike the plain click
     * callbacks, which return nothing.
     */
    boolean onEmployeeEditClick(View view, EmployeeUser employeeUser);

    @Override // app.ui.ItemEventListener
    void onItemClick(View view, UniqueItem uniqueItem);

    void onLoyaltyUserClick(View view, IdentificationUserIdProgram identificationUserIdProgram);

    boolean onLoyaltyUserEditClick(View view, IdentificationUserIdProgram identificationUserIdProgram);

    void onUserIdProgramClick(View view, UserIdProgram userIdProgram);

    @Override // app.ui.ItemEventListener
    void release();
}
