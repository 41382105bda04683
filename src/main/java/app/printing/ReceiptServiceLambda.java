package app.printing;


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
                final PosService posService = (PosService) a;
                // The PosService is the printer's context and lifecycle. Each call
                // builds a new FiscalPrinter; nothing is cached here.
                return new FiscalPrinter(posService);

            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
