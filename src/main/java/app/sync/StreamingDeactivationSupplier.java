/*
 * Kinds 0 and 1 return constant results. Kind 2 builds a LinkedHashMap keyed by each
 * CharDirectionality entry's value, with the entry itself as the value. Any other kind throws
 * IllegalArgumentException.
 */
package app.sync;


import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

import app.collections.CollectionUtils;
import app.collections.MapCapacity;

/**
 * Kind 0 is log text, kind 1 returns Unit, kind 2 builds a lookup map, other kinds were Ktor's own
 * (nothing here creates them).
 */
public final class StreamingDeactivationSupplier implements Function0 {
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SimpleDateFormat simpleDateFormat = SyncManager.dateFormat;
                return "deactivating changes streaming triggers";
            case 1:
                return Unit.INSTANCE;
            case 2:
                java.util.List abstractList = CharDirectionality.getEntries();
                // The capacity comes from the entry count through mapCapacity, with 10 used when
                // collectionSizeOrDefault falls back. The result is then raised to at least 16.
                int capacity = MapCapacity.mapCapacity(CollectionUtils.collectionSizeOrDefault(abstractList, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                Iterator it = abstractList.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Entries are inserted in the order getEntries() returns them, and a
                    // LinkedHashMap keeps that order for iteration. If two entries shared a value,
                    // the later one would replace the earlier.
                    linkedHashMap.put(((CharDirectionality) next).getValue(), next);
                }
                return linkedHashMap;
            default:
                throw new IllegalArgumentException("kind");
        }
    }

    public StreamingDeactivationSupplier(int i) {
        this.kind = i;
    }
}
