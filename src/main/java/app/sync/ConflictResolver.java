/*
 * Gives fixed conflict decisions, ignoring the records passed in: newer fields win for a field
 * clash, and a remote record is applied.
 */
package app.sync;

import app.sync2.RecordData;

public class ConflictResolver {
    public ConflictResolution resolveFields(RecordData recordData, RecordData recordData2) {
        return ConflictResolution.APPLY_NEWER_FIELDS;
    }

    public ConflictResolution resolveRemote(RecordData recordData) {
        return ConflictResolution.APPLY_REMOTE;
    }
}
