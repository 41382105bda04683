/*
 * An immutable pair of an error count and the wall-clock time in ms at which the instance was
 * created. Two instances are equal only when both values match.
 */
package app.sync2;

public final class ErrorCount {
    public final long count;
    public final long time;

    /**
     * Passes defaults 3, which has bit 0 set, so the count starts at zero and the given 0L is
     * ignored.
     */
    public ErrorCount() {
        this(0L, 3);
    }

    // Bit 0 of defaults selects a count of zero; the time is always the current time.
    public ErrorCount(long count, int defaults) {
        long now = System.currentTimeMillis();
        long initialCount = (defaults & 1) != 0 ? 0L : count;
        this.count = initialCount;
        this.time = now;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ErrorCount)) {
            return false;
        }

        if(count != ((ErrorCount)other).count) {
            return false;
        }

        return time == ((ErrorCount)other).time;
    }

    @Override
    public final int hashCode() {
        long count = this.count;
        long time = this.time;
        // Folds each long into an int by xoring its high and low halves, then combines them as
        // countHash * 31 + timeHash. This keeps equal instances, which match on both fields, at
        // equal hashes.
        return ((int)(count ^ count >>> 32)) * 31 + ((int)(time >>> 32 ^ time));
    }

    @Override
    public final String toString() {
        return "ErrorCount(count=" + count + ", time=" + time + ")";
    }
}
