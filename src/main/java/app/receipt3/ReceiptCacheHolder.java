package app.receipt3;

import java.util.LinkedHashMap;

// Holder for a shared LinkedHashMap.
public final class ReceiptCacheHolder {
    /**
     * Shared by all callers. LinkedHashMap keeps insertion order but is not thread-safe on its
     * own.
     */
    public static final LinkedHashMap cache = new LinkedHashMap();
}
