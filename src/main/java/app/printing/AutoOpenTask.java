/*
 * A timer task that, on each run, starts an OpenReservationsTask within the owning PosService's
 * lifecycle, under the name auto_open_reservations.
 */
package app.printing;

import app.util2.AppUtils;

import java.util.TimerTask;

import mk.ebar.management.services.PosService;

public final class AutoOpenTask extends TimerTask {
    /** Service that owns this task. */
    public final PosService posService;

    @Override
    public final void run() {
        AppUtils.launchInLifecycle(this.posService, "auto_open_reservations", new OpenReservationsTask(this.posService));
    }

    public AutoOpenTask(PosService posService) {
        this.posService = posService;
    }
}
