package app.printing;


import kotlin.jvm.functions.Function0;

import mk.ebar.management.services.PosService;

public final class ReceiptServiceLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ReceiptServiceLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                final PosService posService = (PosService) target;
                // The PosService is the printer's context and lifecycle. Each call
                // builds a new FiscalPrinter; nothing is cached here.
                return new FiscalPrinter(posService);

            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
