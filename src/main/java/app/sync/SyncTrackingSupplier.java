/*
 * For kind 0, builds the init-tracking log text and adds "(Closed)" when the sync manager reports
 * it is closed. Other kinds throw IllegalArgumentException.
 */
package app.sync;

import kotlin.jvm.functions.Function0;

public final class SyncTrackingSupplier implements Function0 {
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // When the manager is open the suffix is empty, which leaves a trailing space
                // after "initSyncTracking".
                return "initSyncTracking " + (((SyncManager) this.target).getClosed() ? "(Closed)" : "");
            default:
                throw new IllegalArgumentException("kind");
        }
    }

    public SyncTrackingSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
