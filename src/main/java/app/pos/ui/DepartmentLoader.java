/*
 * Callback that takes a loaded ProductionDepartment, stores it on DepartmentViewModel and posts
 * two of its fields into the view model's name and code live data. A null department raises an
 * exception that names the requested id, and the exception is rethrown unchecked, so it escapes
 * invoke even though Function1 declares no checked exceptions.
 */
package app.pos.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.ProductionDepartment;

public final class DepartmentLoader implements Function1 {
    public final DepartmentViewModel owner;
    public final long id;

    public DepartmentLoader(DepartmentViewModel departmentViewModel, long id) {
        this.owner = departmentViewModel;
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DepartmentViewModel departmentViewModel = this.owner;
        try {
            ProductionDepartment productionDepartment = (ProductionDepartment) obj;
            if (productionDepartment != null) {
                departmentViewModel.setDepartment(productionDepartment);
                // The mapping follows the getters, not the field names: name receives
                // getPrinterUrl() and code receives getLocalizedName(). Because postValue is used,
                // this can run off the main thread, and observers see the values later on the main
                // thread.
                departmentViewModel.getName().postValue(productionDepartment.getPrinterUrl());
                departmentViewModel.getCode().postValue(productionDepartment.getLocalizedName());
                return Unit.INSTANCE;
            }
            throw new Exception("Production Department " + this.id + " doesn't exist");
        } catch (Throwable th) {
            // Every throwable, the not-found exception included, leaves unchanged through
            // sneakyThrow; its RuntimeException return type only lets this throw statement
            // compile.
            throw sneakyThrow(th);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
