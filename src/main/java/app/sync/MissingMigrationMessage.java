/*
 * Builds on demand the log text naming a version number that has no migration.
 */
package app.sync;

import kotlin.jvm.functions.Function0;

public final class MissingMigrationMessage implements Function0 {
    public final int version;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "Missing migration " + this.version;
    }

    public MissingMigrationMessage(int i) {
        this.version = i;
    }
}
