/*
 * Returns the fixed "No changes" log text for kind 0. Any other kind returns the app-wide
 * view-model factory from the App companion.
 */
package app.sync;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class NoChangesSupplier implements Function0 {
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SimpleDateFormat simpleDateFormat = SyncManager.dateFormat;
                return "No changes";
            default:
                List<String> list = App.supportedLanguages;
                // Every kind except 0 reaches this branch, so this class never throws for an
                // unknown kind.
                return App.AppCompanion.getViewModelFactory();
        }
    }

    public NoChangesSupplier(int i) {
        this.kind = i;
    }
}
