/*
 * Function0 supplier picked by a kind code: kind 0 returns App.AppCompanion.getViewModelFactory(),
 * and any other kind throws IllegalArgumentException when invoked.
 */
package app.pos.ui;

import io.ktor.client.plugins.cache.storage.UnlimitedCacheStorage;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class CacheStorageProvider implements Function0 {
    public final int kind;

    /**
     * The kind is not checked here, so a bad value only fails later, at invoke time.
     */
    public CacheStorageProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                List list = App.supportedLanguages;
                return App.AppCompanion.getViewModelFactory();
            default:
                // Ktor's own step (its hidden member), never created by the project.
                throw new IllegalArgumentException("kind");
        }
    }
}
