package app.database;

import androidx.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;

// Puts the value into the map, then returns a new set with the given initial capacity.
public final class MapPutHelper {

    public static HashSet putAndNewSet(HashMap map, String key, TableInfo.Column value, int capacity) {
        // Any existing mapping for the key is replaced, and a negative capacity throws
        // IllegalArgumentException.
        map.put(key, value);
        return new HashSet(capacity);
    }
}
