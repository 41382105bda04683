/*
 * Builds on demand a log prefix with the count of new events and a time value. The text ends in
 * "Reading with " and a trailing space.
 */
package app.sync;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class NewEventsMessage implements Function0 {
    public final List events;
    public final long time;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "New " + this.events.size() + " Events (Time: " + this.time + "). Reading with ";
    }

    public NewEventsMessage(List list, long time) {
        this.events = list;
        this.time = time;
    }
}
