package pos.ui;

import io.ktor.server.routing.RoutingCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOrCallAction implements Function0 {
    public final int kind;
    public final Object target;

    public DismissOrCallAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 closes the PosMenuFragment target and returns Unit. Any other kind treats the
        // target as a RoutingCall.
        switch (kind) {
            case 0:
                ((PosMenuFragment) target).close(false, false);
                return Unit.INSTANCE;
            default:
                return RoutingCall.b((RoutingCall) target);
        }
    }
}
