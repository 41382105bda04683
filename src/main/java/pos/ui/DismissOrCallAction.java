/*
 * A deferred action whose behaviour is picked by kind when it is built. An unknown kind fails only
 * when invoked, not at construction.
 */
package pos.ui;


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
        // Kind 0 closes the PosMenuFragment target and returns Unit.
        switch (kind) {
            case 0:
                ((PosMenuFragment) target).close(false, false);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind");
        }
    }
}
