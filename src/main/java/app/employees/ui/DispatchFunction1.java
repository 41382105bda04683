/*
 * One-argument function whose kind selects between two unrelated actions on the payload given at
 * construction. Kind 0 expects an IdentificationViewModel and turns a Long id into a live database
 * query, and any other kind expects an EditProductDialog and bumps its quantity input.
 */
package app.employees.ui;

import app.database.QueryLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mk.ebar.management.data.AppDatabase;
import mk.ebar.management.ui.settings.manage.warehouse.products.EditProductDialog;

public final class DispatchFunction1 implements Function1 {
    public final int kind;
    public final Object payload;

    public DispatchFunction1(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Long id = (Long) obj;
                AppDatabase database = ((IdentificationViewModel) this.payload).getDatabase();
                // tables whose changes re-run the query
                String[] tables = {"UserIdProgram", "Identification", "IdentificationUser", "Profile", "Commissioner"};
                // The query is built from IdentificationLambda(id, 0), the 300L value and the view
                // model's database, and re-runs when any of the listed tables change.
                return QueryLiveData.create(300L, new IdentificationLambda(id, 0), database, tables);
            }
            default: {
                Integer num = (Integer) obj;
                EditProductDialog editProductDialog = (EditProductDialog) this.payload;
                androidx.lifecycle.MutableLiveData quantity = editProductDialog.getQuantityInput();
                // A null count is treated as 0, so null writes "1" and 4 writes "5"; the new value
                // is stored as its decimal string.
                int next = (num != null ? num.intValue() : 0) + 1;
                quantity.setValue(String.valueOf(next));
                return Unit.INSTANCE;
            }
        }
    }
}
