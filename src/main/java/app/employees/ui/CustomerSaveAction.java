/*
 * Two-argument callback that receives a legal-entity and an individual customer and starts saving
 * an identification for a user program under the owning dialog. The dialog, identification,
 * program and range bounds are captured at construction, and each invoke launches a
 * SaveIdentificationCoroutine through AppUtils.launch with the dialog as owner.
 */
package app.employees.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mk.ebar.management.data.model.IndividualCustomer;
import mk.ebar.management.data.model.LegalEntityCustomer;
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram;
import mk.ebar.management.data.model.identification.UserIdProgram;

import app.util2.AppUtils;

public final class CustomerSaveAction implements Function2 {
    public final IdentificationUserIdProgram identification;
    public final IdentificationDialogFragment owner;
    public final UserIdProgram program;
    /**
     * Passed unchanged to the coroutine together with rangeStart.
     */
    public final long rangeEnd;
    public final long rangeStart;

    public CustomerSaveAction(IdentificationDialogFragment doubleInputDialog, IdentificationUserIdProgram identificationUserIdProgram, UserIdProgram userIdProgram, long rangeStart, long rangeEnd) {
        this.owner = doubleInputDialog;
        this.identification = identificationUserIdProgram;
        this.program = userIdProgram;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object legal, Object individual) {
        LegalEntityCustomer legalEntityCustomer = (LegalEntityCustomer) legal;
        IndividualCustomer individualCustomer = (IndividualCustomer) individual;
        // invoke returns Unit as soon as the launch call returns and does not wait for the save,
        // so callers cannot read its outcome here.
        AppUtils.launch(this.owner, (scope, continuation) -> { new SaveIdentificationCoroutine(this.identification, this.program, individualCustomer, legalEntityCustomer, this.owner, this.rangeStart, this.rangeEnd).run(); return Unit.INSTANCE; });
        return Unit.INSTANCE;
    }
}
