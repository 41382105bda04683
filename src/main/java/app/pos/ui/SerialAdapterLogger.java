package app.pos.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SerialAdapterLogger implements Function2 {
    public final PrinterSettingsDialog owner;

    public SerialAdapterLogger(PrinterSettingsDialog printerSettingsDialog) {
        this.owner = printerSettingsDialog;
    }

    /**
     * The index is unboxed and then ignored, so a null index throws. The text goes into the dialog's message
     * with the adapter name appended.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object index, Object text) {
        ((Integer) index).intValue();
        this.owner.getMessageState().postValue("Се подесува RS232 адаптер... (" + (String) text + ")");
        return Unit.INSTANCE;
    }
}
