/*
 * Holds two parallel arrays, ids and times, with a fill count that starts at zero. It also has a
 * shared static array of 1000 slots and an atomic index that starts at -1.
 */
package app.event;

import java.util.concurrent.atomic.AtomicInteger;

public final class RecordBuffer {
    public static final RecordBuffer[] pool = new RecordBuffer[1000];
    public static final AtomicInteger poolIndex = new AtomicInteger(-1);
    public final int[] ids;
    public final long[] times;
    public int size;

    public RecordBuffer(int[] ids, long[] times) {
        this.ids = ids;
        this.times = times;
        this.size = 0;
    }
}
