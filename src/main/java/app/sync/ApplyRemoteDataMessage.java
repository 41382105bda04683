/*
 * Builds a log line on demand for applying an initial data set. The line shows the partial-sync
 * flag and a record count summed over every list in the data map.
 */
package app.sync;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import app.event.InitialData;
import app.sync2.RecordData;

public final class ApplyRemoteDataMessage implements Function0 {
    public final InitialData initialData;
    public final boolean partialSync;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Map<String, List<RecordData>> map = initialData.getData();
        // Adds up the list sizes across all map values, and an empty map gives 0. For example,
        // lists of 3 and 4 records with partialSync true give "Applying remote data (true / 7)".
        int i = 0;
        for (List<RecordData> list : map.values()) {
            i += list.size();
        }
        return "Applying remote data (" + this.partialSync + " / " + i + ")";
    }

    public ApplyRemoteDataMessage(boolean partialSync, InitialData initialData) {
        this.initialData = initialData;
        this.partialSync = partialSync;
    }
}
