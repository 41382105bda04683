/*
 * Builds subscribe-related log text by kind. Kind 0 names the changes-streaming target string, and
 * every other kind summarizes a SyncData. The summary reports three numbers: the initial data's
 * recordCount, a total summed over the initial data map's lists, and the change-set record count.
 * Each number prints as "null" when its source is absent.
 */
package app.sync;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import app.event.ChangesData;
import app.event.InitialData;
import app.event.SyncData;
import app.sync2.RecordData;

public final class SubscribeMessage implements Function0 {
    public final int kind;
    public final Serializable target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "installChangesStreaming (" + (String) this.target + ")";
            default:
                Integer num = null;
                SyncData syncData = (SyncData) this.target;
                InitialData initialData = syncData.getInitialData();
                // Null initial data gives a null Integer, which string concatenation prints as
                // "null".
                Integer valueOf = initialData != null ? Integer.valueOf(initialData.recordCount()) : null;
                InitialData initialData2 = syncData.getInitialData();
                Integer total = null;
                if (initialData2 != null) {
                    Map<String, List<RecordData>> map = initialData2.getData();
                    // Handles a null map as well as null initial data. In both cases total stays
                    // null, while an empty map gives 0.
                    Collection<List<RecordData>> values = map != null ? map.values() : null;
                    if (values != null) {
                        int count = 0;
                        // For example, lists of 2 and 5 records give total 7, which is printed
                        // after the recordCount value.
                        for (List<RecordData> list : values) {
                            count += list.size();
                        }
                        total = count;
                    }
                }
                ChangesData changesData = syncData.getChangesData();
                // Null changes data or a null records list leaves num null, so "Changes: null" is
                // printed.
                List<RecordData> list2 = changesData != null ? changesData.getRecords() : null;
                if (list2 != null) {
                    num = Integer.valueOf(list2.size());
                }
                return "Subscribe. Initial Data: " + valueOf + " / " + total + " Changes: " + num;
        }
    }

    public SubscribeMessage(int i, Serializable serializable) {
        this.kind = i;
        this.target = serializable;
    }
}
