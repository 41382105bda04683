/*
 * Builds the zone id for the "GMT" region, with zero offset, on every call.
 */
package app.pos.ui2;

import java.time.ZoneId;

public final class GmtZones {
    public static ZoneId getGmt() {
        return ZoneId.of("GMT");
    }
}
