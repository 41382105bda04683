package app.sync;


import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 returns the init log text, which ends in a newline. Other kinds were Ktor's own; nothing
 * here creates them.
 */
public final class SyncInitMessage implements Function0 {
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SimpleDateFormat simpleDateFormat = SyncManager.dateFormat;
                return "SyncManager initialized!\n";
            default:
                throw new IllegalArgumentException("kind");
        }
    }

    public SyncInitMessage(int i) {
        this.kind = i;
    }
}
