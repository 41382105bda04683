/*
 * One-argument callback keyed by kind. Kind 0 gives a product search dialog its production
 * categories. Kind 1 stores a found customer in a reservation dialog's view model. Kind 2 handles
 * an error by setting the sync timestamp to 0. Any other kind throws.
 */
package app.pos.ui;

import io.ktor.server.routing.RegexRoutingKt;
import io.ktor.server.routing.Route;

import app.util2.AppUtilsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mk.ebar.management.data.model.IndividualCustomer;
import pos.ui.ReservationTimeDialog;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object items) {

        switch (kind) {
            // A null list is replaced by an empty list, so the dialog never receives null.
            case 0:
                ((ProductSearchDialog) this.target).setProductionCategories((List) items != null ? (List) items : EmptyList.INSTANCE);
                return Unit.INSTANCE;

            case 1:
                var customer = (IndividualCustomer) items;

                // A null customer leaves the stored value untouched.
                if (customer != null) {
                    AppUtilsKt.postOrSetValue(((ReservationTimeDialog) this.target).createViewModel().getIndividualCustomer(), customer);
                }
                return Unit.INSTANCE;

            case 2:
                // The exception is not inspected; any error sets the settings' sync timestamp to
                // 0.
                var error = (Exception) items;
                ((ReservationTimeDialog) this.target).createViewModel().getRepository().getSettings().setSyncTimestamp(0L);
                return Unit.INSTANCE;

            default:
                //noinspection unchecked
                var action = (Function2<Route, Object, Unit>) this.target;
                // Ktor's own step (its hidden member), never created by the project.
                throw new IllegalArgumentException("kind");
        }
    }
}
