/*
 * Copies a POS record into the receipt settings view model: its fiscal printer URL goes into the
 * name input and its localized name into the code input.
 */
package app.pos.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.Pos;

public final class PosFiscalUrlHandler implements Function1 {
    public final ReceiptSettingsViewModel viewModel;

    public PosFiscalUrlHandler(ReceiptSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        var pos = (Pos) obj;
        String fiscalPrinterUrl;
        // A null POS and a null URL both become an empty string, so the name input never receives
        // null.
        if (pos == null || (fiscalPrinterUrl = pos.getFiscalPrinterUrl()) == null) {
            fiscalPrinterUrl = "";
        }
        viewModel.getNameInput().postValue(fiscalPrinterUrl);
        // Unlike the name input, the code input does receive null when the POS is null.
        viewModel.getCodeInput().postValue(pos != null ? pos.getLocalizedName() : null);
        return Unit.INSTANCE;
    }
}
