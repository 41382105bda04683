/*
 * Builds a tagged log line on demand for a deleted entry, showing the entry's remote id.
 */
package app.sync;

import app.sync2.RecordData;

import kotlin.jvm.functions.Function0;

public final class DeletedEntryMessage implements Function0 {
    public final String tag;
    public final RecordData entry;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // remoteId is a boxed Long, so a null id prints as "null" instead of failing.
        Long l = this.entry.remoteId;
        return this.tag + ": entry - deleted " + l;
    }

    public DeletedEntryMessage(String str, RecordData recordData) {
        this.tag = str;
        this.entry = recordData;
    }
}
