/*
 * Returns the position of ChronoUnit.DAYS in the enum's declaration order, which is 7.
 */
package app.files;

import java.time.temporal.ChronoUnit;

public final class DayUnit {
    public static int ordinal() {
        return ChronoUnit.DAYS.ordinal();
    }
}
