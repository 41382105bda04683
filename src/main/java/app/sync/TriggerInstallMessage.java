/*
 * Builds log text on demand for installing update-tracking triggers, showing the flag, such as
 * "(skipTriggers: false)".
 */
package app.sync;

import kotlin.jvm.functions.Function0;

public final class TriggerInstallMessage implements Function0 {
    public final boolean skipTriggers;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "installing updates tracking triggers (skipTriggers: " + this.skipTriggers + ")";
    }

    public TriggerInstallMessage(boolean skipTriggers) {
        this.skipTriggers = skipTriggers;
    }
}
