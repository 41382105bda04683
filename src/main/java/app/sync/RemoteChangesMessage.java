/*
 * Builds a log line on demand for applying remote changes: the time value and the number of
 * records in the change set.
 */
package app.sync;

import app.event.ChangesData;

import kotlin.jvm.functions.Function0;

public final class RemoteChangesMessage implements Function0 {
    public final ChangesData changesData;
    public final long time;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The records list must be non-null, or size() throws NullPointerException.
        int size = changesData.getRecords().size();
        return "Applying remote changes (" + this.time + " / " + size + ")";
    }

    public RemoteChangesMessage(long time, ChangesData changesData) {
        this.changesData = changesData;
        this.time = time;
    }
}
