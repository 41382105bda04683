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
        var e = (Pos) obj;
        String fiscalPrinterUrl;
        // A null Pos or missing URL sets an empty string. The code input still gets null when Pos
        // is null.
        if (e == null || (fiscalPrinterUrl = e.getFiscalPrinterUrl()) == null) {
            fiscalPrinterUrl = "";
        }
        viewModel.getNameInput().postValue(fiscalPrinterUrl);
        viewModel.getCodeInput().postValue(e != null ? e.getLocalizedName() : null);
        return Unit.INSTANCE;
    }
}
