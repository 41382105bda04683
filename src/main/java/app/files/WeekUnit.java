/*
 * Returns the position of ChronoUnit.WEEKS in the enum's declaration order, which is 8.
 */
package app.files;

import java.time.temporal.ChronoUnit;

public final class WeekUnit {
    public static int ordinal() {
        return ChronoUnit.WEEKS.ordinal();
    }
}
