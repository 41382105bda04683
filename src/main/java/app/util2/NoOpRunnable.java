/*
 * Runnable whose run method has an empty body.
 */
package app.util2;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
