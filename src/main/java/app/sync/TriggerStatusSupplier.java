package app.sync;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

/**
 * Kind 0 returns fixed log text, kind 1 the app view-model factory, other kinds were Ktor's own
 * (nothing here creates them).
 */
public final class TriggerStatusSupplier implements Function0 {
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SimpleDateFormat simpleDateFormat = SyncManager.dateFormat;
                return "changes streaming triggers installed";
            case 1:
                // Reading this static first runs App's class initialization before the factory is
                // fetched.
                List<String> list = App.supportedLanguages;
                return App.AppCompanion.getViewModelFactory();
            default:
                throw new IllegalArgumentException("kind");
        }
    }

    public TriggerStatusSupplier(int i) {
        this.kind = i;
    }
}
