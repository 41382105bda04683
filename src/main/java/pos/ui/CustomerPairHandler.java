/*
 * Receives a legal-entity customer and an individual customer, either of which may be null. Each
 * non-null one is pushed into the matching live field of the reservation dialog's view model. A
 * null argument leaves that field's current value untouched, so choosing one kind of customer does
 * not clear the other.
 */
package pos.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mk.ebar.management.data.model.IndividualCustomer;
import mk.ebar.management.data.model.LegalEntityCustomer;

import app.util2.AppUtilsKt;

public final class CustomerPairHandler implements Function2 {
    public final ReservationTimeDialog dialog;

    public CustomerPairHandler(ReservationTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LegalEntityCustomer legalEntityCustomer = (LegalEntityCustomer) obj;
        IndividualCustomer individualCustomer = (IndividualCustomer) obj2;
        ReservationTimeDialog dialog = this.dialog;
        if (legalEntityCustomer != null) {
            AppUtilsKt.setLiveValue(dialog.createViewModel().getLegalCustomer(), legalEntityCustomer);
        }
        if (individualCustomer != null) {
            AppUtilsKt.setLiveValue(dialog.createViewModel().getIndividualCustomer(), individualCustomer);
        }
        // Unit is returned only because Function2 requires a result.
        return Unit.INSTANCE;
    }
}
