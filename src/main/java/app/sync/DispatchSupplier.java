package app.sync;

import kotlin.jvm.functions.Function0;


/**
 * Kind 0 returns a dispatch log line; other kinds were kotlinx-serialization's own and nothing
 * here creates them.
 */
public final class DispatchSupplier implements Function0 {
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DispatchContext dispatchContext = (DispatchContext) this.target;
                return "Dispatching " + dispatchContext.eventCount + " events for " + dispatchContext.contexts.size() + " contexts";
            default:
                throw new IllegalArgumentException("kind");
        }
    }

    public DispatchSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
