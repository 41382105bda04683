/*
 * Deferred lookup that, each time it is invoked, walks from the held FiscalPrinter through its
 * repository's components and returns their database.
 */
package app.printing;

import kotlin.jvm.functions.Function0;

public final class ContextValueLambda implements Function0 {
    public final FiscalPrinter context;

    public ContextValueLambda(FiscalPrinter fiscalPrinter) {
        this.context = fiscalPrinter;
    }

    @Override
    public final Object invoke() {
        return this.context.getRepository().getComponents().getDatabase();
    }
}
