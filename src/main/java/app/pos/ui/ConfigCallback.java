/*
 * Turns a two-argument callback of a request code and status text into a CONFIGURING printer
 * status, which it posts to the shared state.
 */
package app.pos.ui;

import app.database.SwitchableLiveData;
import mk.ebar.management.pos.ui.PrinterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigCallback implements Function2 {
    public final SwitchableLiveData state;

    public ConfigCallback(SwitchableLiveData state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object requestCodeValue, Object statusTextValue) {
        // The cast fails if the first argument is not an Integer, and unboxing fails if it is
        // null.
        int requestCode = (Integer) requestCodeValue;
        var statusText = (String) statusTextValue;
        var status = new PrinterStatusInfo(PrinterState.CONFIGURING, statusText);
        // The status carries the received text unchanged.
        state.postValue(status);
        return Unit.INSTANCE;
    }
}
