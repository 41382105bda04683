/*
 * Holds a snapshot of subscribe parameters and, when invoked, formats them into one debug line
 * that starts with the sync manager's debug tag.
 */
package app.sync;

import app.query.graph.Scope;

import kotlin.jvm.functions.Function0;

public final class SubscribePrepMessage implements Function0 {
    public final SyncManager syncManager;
    public final long subscriberId;
    public final Scope scope;
    public final long scopeKey;
    public final boolean isPartialSync;
    public final long fromRelativeTimeMs;
    public final long fromTime;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.syncManager.getDebugTag();
        // The scope depth is printed after the bracketed scope key, not next to the scope itself.
        int i = scope.getDepth();
        StringBuilder sb = new StringBuilder(str).append(" - Preparing subscribe data for ");
        sb.append(this.subscriberId);
        sb.append(" scope ");
        // The scope is appended through its toString.
        sb.append(scope);
        sb.append(" [");
        sb.append(this.scopeKey);
        sb.append("] - ");
        sb.append(i);
        sb.append(". isPartialSync: ");
        sb.append(this.isPartialSync);
        sb.append(" fromRelativeTimeMs: ");
        sb.append(this.fromRelativeTimeMs);
        sb.append(" From: ");
        sb.append(this.fromTime);
        // For example, tag "S", subscriber 7, key 3, depth 2, not partial, relative time 0 and
        // from-time 0 give "S - Preparing subscribe data for 7 scope <scope> [3] - 2.
        // isPartialSync: false fromRelativeTimeMs: 0 From: 0".
        return sb.toString();
    }

    public SubscribePrepMessage(SyncManager syncManager, long subscriberId, Scope scope, long scopeKey, boolean isPartialSync, long fromRelativeTimeMs, long fromTime) {
        this.syncManager = syncManager;
        this.subscriberId = subscriberId;
        this.scope = scope;
        this.scopeKey = scopeKey;
        this.isPartialSync = isPartialSync;
        this.fromRelativeTimeMs = fromRelativeTimeMs;
        this.fromTime = fromTime;
    }
}
