/*
 * Runnable that finishes the held PoSOrdersActivity when it is run, so closing the screen can be
 * scheduled instead of done at once.
 */
package app.orders;

import kotlin.reflect.KClass;

import mk.ebar.management.ui.pos.PoSOrdersActivity;

public final class ActivityFinishRunnable implements Runnable {

    public final PoSOrdersActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        KClass<?> kClass = PoSOrdersActivity.lastFragmentClass;
        this.activity.finish();
    }

    public ActivityFinishRunnable(PoSOrdersActivity poSOrdersActivity) {
        this.activity = poSOrdersActivity;
    }
}
