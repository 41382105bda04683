/*
 * Returns fixed log text about installing changes streaming triggers each time it is invoked, and
 * holds no state.
 */
package app.sync;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;

public final class StreamingTriggersMessage implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SimpleDateFormat simpleDateFormat = SyncManager.dateFormat;
        return "to install changes streaming triggers";
    }
}
