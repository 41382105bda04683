/*
 * Builds a tagged log line on demand for an entry whose creation time is older than an existing
 * one's.
 */
package app.sync;

import app.sync2.RecordData;

import kotlin.jvm.functions.Function0;

public final class OlderEntryMessage implements Function0 {
    public final RecordData entry;
    public final RecordData existing;
    public final String tag;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long created = this.entry.getCreated();
        long created2 = this.existing.getCreated();
        // No comparison happens here, only formatting. For example, entry created 100, existing
        // created 250 and tag "t" give "t: older entry 100 < 250".
        return this.tag + ": older entry " + created + " < " + created2;
    }

    public OlderEntryMessage(RecordData recordData, RecordData recordData2, String str) {
        this.tag = str;
        this.entry = recordData;
        this.existing = recordData2;
    }
}
