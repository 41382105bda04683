/*
 * Builds a log line on demand with a start time and the initial data's record count, separated by
 * a single space. For example, fromTime 500 and 12 records give "Remote Data From: 500 12".
 */
package app.sync;

import app.event.InitialData;

import kotlin.jvm.functions.Function0;

public final class RemoteDataSizeMessage implements Function0 {
    public final InitialData initialData;
    public final long fromTime;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int recordCount = this.initialData.recordCount();
        return "Remote Data From: " + this.fromTime + " " + recordCount;
    }

    public RemoteDataSizeMessage(long fromTime, InitialData initialData) {
        this.initialData = initialData;
        this.fromTime = fromTime;
    }
}
