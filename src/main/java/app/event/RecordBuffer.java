package app.event;

import java.util.concurrent.atomic.AtomicInteger;

public final class RecordBuffer {
    /**
     * Shared pool with 1000 slots; the counter starts at -1, one below the first slot index.
     */
    public static final RecordBuffer[] POOL = new RecordBuffer[1000];
    public static final AtomicInteger counter = new AtomicInteger(-1);
    public final int[] ints;
    public final long[] longs;
    public int size;

    public RecordBuffer(int[] ints, long[] longs) {
        this.ints = ints;
        this.longs = longs;
        this.size = 0;
    }
}
