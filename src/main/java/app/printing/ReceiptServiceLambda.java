package app.printing;

import io.ktor.server.plugins.MutableOriginConnectionPoint;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.services.PosService;

public final class ReceiptServiceLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ReceiptServiceLambda(Object a, int i) {
        this.kind = i;
        this.target = a;
    }

    @Override
    public final Object invoke() {
        Object a = this.target;
        switch (this.kind) {
            case 0:
                // Reading the static field makes sure PosService is initialized.
                int i = PosService.classInit;
                final PosService posService = (PosService) a;
                // The same PosService fills both of the first two constructor arguments. Each call
                // builds a new FiscalPrinter; nothing is cached here.
                return new FiscalPrinter(posService, posService, posService.getController());

            default:
                return MutableOriginConnectionPoint.n((MutableOriginConnectionPoint) a);
        }
    }
}
