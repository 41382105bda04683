package mk.ebar.management.data.model;

import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.AppDatabase;

/**
 * Holds the arguments so the message query can run later, once a database is supplied.
 */
public final class DeviceDatabaseFunction implements Function1 {
    public final long deviceId;
    public final int mode;
    public final long restaurantId;

    /**
     * The parameter order differs from the order getLast takes them.
     */
    public DeviceDatabaseFunction(int mode, long deviceId, long restaurantId) {

        this.deviceId = deviceId;
        this.mode = mode;
        this.restaurantId = restaurantId;

    }

    /**
     * The argument must be an AppDatabase, otherwise this throws ClassCastException.
     */
    @Override
    public final Object invoke(Object database) {
        return ((AppDatabase) database).appMessageDao().getLast(deviceId, mode, restaurantId);
    }
}
