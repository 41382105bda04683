/*
 * Adapts an AppDataHolder, as a collection, into a Spliterator with fixed characteristic flags,
 * and provides an empty method.
 */
package app.ui;

import app.data.AppDataHolder;

import java.util.Spliterator;
import java.util.Spliterators;

public final class SpliteratorFactory {
    public static Spliterator toSpliterator(AppDataHolder appDataHolder) {
        return Spliterators.spliterator(appDataHolder, 1296);
    }

    // Intentionally empty.
    public static void noOp() {}
}
