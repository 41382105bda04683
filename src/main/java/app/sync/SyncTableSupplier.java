package app.sync;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

/**
 * Kind 0 returns fixed log text, kind 1 the app view-model factory, other kinds were Ktor's own
 * (nothing here creates them).
 */
public final class SyncTableSupplier implements Function0 {
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SimpleDateFormat simpleDateFormat = SyncManager.dateFormat;
                return "preparing sync-device table";
            case 1:
                // Reading this static first runs App's class initialization.
                List<String> list = App.supportedLanguages;
                return App.AppCompanion.getViewModelFactory();
            default:
                throw new IllegalArgumentException("kind");
        }
    }

    public SyncTableSupplier(int i) {
        this.kind = i;
    }
}
