package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 asks the activity's update manager for update info; other kinds were Ktor's own
 * (nothing here creates them).
 */
public final class DeferredFetcher implements Function0 {
    public final int kind;
    public final Object source;

    public DeferredFetcher(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ((UpdateActivity) source).getAppUpdateManager().getAppUpdateInfo();
            }
            default:
                throw new IllegalArgumentException("kind");
        }
    }
}
