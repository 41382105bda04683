/*
 * Builds a log line on demand with the start time of remote data and its record count. For
 * example, fromTime 500 and three records give "Remote Data From: 500 - 3".
 */
package app.sync;

import app.event.ChangesData;

import kotlin.jvm.functions.Function0;

public final class RemoteDataMessage implements Function0 {
    public final ChangesData changesData;
    public final long fromTime;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int size = changesData.getRecords().size();
        return "Remote Data From: " + this.fromTime + " - " + size;
    }

    public RemoteDataMessage(long fromTime, ChangesData changesData) {
        this.changesData = changesData;
        this.fromTime = fromTime;
    }
}
