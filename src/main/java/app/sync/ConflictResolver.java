package app.sync;

import app.sync2.RecordData;

/**
 * Default policies that ignore the records passed in; a subclass can override either method.
 */
public class ConflictResolver {
    public ConflictPolicy resolveFields(RecordData recordData, RecordData recordData2) {
        return ConflictPolicy.APPLY_NEWER_FIELDS;
    }

    public ConflictPolicy resolveRemote(RecordData recordData) {
        return ConflictPolicy.APPLY_REMOTE;
    }
}
