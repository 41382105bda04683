package json.io;

import kotlin.Result;
import kotlin.ResultKt;

public final class JsonPoolConfig {
    public static final int POOL_SIZE;

    // Reads the pool size from a system property, falling back to 2097152 when absent or invalid.
    static {
        Object parsed = null;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                parsed = kotlin.text.StringsKt.toIntOrNull(property);
            } else {
                parsed = null;
            }
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        // Any exception while reading is kept as a failure and treated like an absent property, so
        // class initialization does not fail.
        Integer size = (Integer) (!(parsed instanceof Result.Failure) ? parsed : null);
        POOL_SIZE = size != null ? size.intValue() : 2097152;
    }
}
