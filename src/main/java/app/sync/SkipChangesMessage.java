/*
 * Builds log text on demand saying whether change triggers are skipped for initial data, such as
 * "Initial data skipChangesTriggers: true".
 */
package app.sync;

import kotlin.jvm.functions.Function0;

public final class SkipChangesMessage implements Function0 {
    public final boolean skipChangesTriggers;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "Initial data skipChangesTriggers: " + this.skipChangesTriggers;
    }

    public SkipChangesMessage(boolean skipChangesTriggers) {
        this.skipChangesTriggers = skipChangesTriggers;
    }
}
