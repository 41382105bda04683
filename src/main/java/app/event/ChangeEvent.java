/*
 * Immutable record of one change: an id, a field number, a time and a modifier. Two events are
 * equal only when all four values match, and the hash is built from the same four values so it
 * agrees with equals.
 */
package app.event;

public final class ChangeEvent {
    public final long id;
    public final int field;
    public final long time;
    public final long modifier;

    /**
     * The arguments come as (id, time, field, modifier), which is not the order the fields are
     * declared in, so a caller must not swap time and field.
     */
    public ChangeEvent(long id, long time, int field, long modifier) {
        this.id = id;
        this.field = field;
        this.time = time;
        this.modifier = modifier;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeEvent)) {
            return false;
        }
        ChangeEvent changeEvent = (ChangeEvent) other;
        // The id test is a three-way compare that gives 0 only for equal ids, so it acts as plain
        // equality.
        return (this.id > changeEvent.id ? 1 : (this.id == changeEvent.id ? 0 : -1)) == 0 && this.field == changeEvent.field && this.time == changeEvent.time && this.modifier == changeEvent.modifier;
    }

    @Override
    public final int hashCode() {
        return (((((Long.hashCode(this.id) * 31) + this.field) * 31) + Long.hashCode(this.time)) * 31) + Long.hashCode(this.modifier);
    }

    @Override
    public final String toString() {
        return "ChangeEvent(id=" + this.id + ", field=" + this.field + ", time=" + this.time + ", modifier=" + this.modifier + ")";
    }
}
