/*
 * Two-argument callback that posts the given text into the FiscalPrinterItem's status text.
 */
package app.pos.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueChangeHandler implements Function2 {
    public final FiscalPrinterItem owner;

    public ValueChangeHandler(FiscalPrinterItem owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object key, Object data) {
        // The first argument is only cast, so it must be a non-null Integer or the call throws.
        int requestCode = (Integer) key;
        String errorResponse = (String) data;
        owner.getStatusText().postValue(errorResponse);
        return Unit.INSTANCE;
    }
}
