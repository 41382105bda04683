package app.database;

import androidx.room.util.TableInfo;
import java.util.HashSet;

// Adds the item to the set, then returns a new set with the given initial capacity.
public final class SetAddHelper {

    public static HashSet addAndNewSet(HashSet set, TableInfo.ForeignKey item, int capacity) {
        // A duplicate item leaves the set unchanged, and the returned set is always new.
        set.add(item);
        return new HashSet(capacity);
    }
}
