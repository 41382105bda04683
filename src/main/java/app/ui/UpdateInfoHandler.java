/*
 * Handles the result of an update info request. It resumes an update already underway, reports
 * when none can be started, or starts an immediate or flexible update flow. It shares
 * UpdateActivity's static lastPromptTime and the activity's install state listener, registering
 * that listener next to every flow it starts and when resuming one. Prompts for an available
 * update are limited to one per five minutes unless showErrors is set. An analytics event records
 * each path that resumes or starts a flow.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.analytics.AnalyticsProvider;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateInfoHandler implements Function1 {
    public final UpdateActivity owner;
    /**
     * showErrors both turns on the snackbar for the not-available path and bypasses the
     * five-minute wait between prompts.
     */
    public final boolean showErrors;

    public UpdateInfoHandler(UpdateActivity updateActivity, boolean showErrors) {
        this.owner = updateActivity;
        this.showErrors = showErrors;
    }

    @Override
    public final Object invoke(Object result) {
        try {
            AppUpdateInfo info = (AppUpdateInfo) result;

            // A null info counts as UPDATE_AVAILABLE, so it goes down the available branch below.
            int availability = info != null ? info.updateAvailability() : UpdateAvailability.UPDATE_AVAILABLE;

            Log.i("InAppUpdate", "updateAvailability " + availability);
            // Read once, so every branch registers the same listener instance.
            InstallStateUpdatedListener installStateListener = this.owner.installStateListener;
            if (availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                UpdateActivity updateActivity = this.owner;
                // Without info, progress is reported as installed with zero bytes.
                int installStatus = info != null ? info.installStatus() : InstallStatus.INSTALLED;
                long bytesDownloaded = info != null ? info.bytesDownloaded() : 0L;
                long totalBytes = info != null ? info.totalBytesToDownload() : 0L;

                // The activity gets the current progress before the listener is registered, so it
                // shows a state even before the first install callback.
                updateActivity.onInstallStateChanged(installStatus, bytesDownloaded, totalBytes);
                this.owner.getAppUpdateManager().registerListener(installStateListener);
                FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
                Bundle bundle = new Bundle();
                bundle.putString("from_code", "1930");
                bundle.putString("from_name", "1.1.21");
                analytics.logEvent("update_in_progress", bundle);
            }

            // Every availability except an available update reaches this branch, including one in
            // progress after the block above, so it also shows the snackbar when showErrors is set.
            if (availability != UpdateAvailability.UPDATE_AVAILABLE) {
                if (this.showErrors) {
                    View view = this.owner.findViewById(2131428125);
                    Snackbar.make(view, view.getResources().getText(2132017253), Snackbar.LENGTH_SHORT).show();
                }
            } else {
                Log.i("InAppUpdate", "available");
                // 300000 ms is five minutes. With lastPromptTime at 1000000, a result at 1200000
                // is 200000 apart and is skipped, while one at 1300000 prompts.
                if (this.showErrors || new Date().getTime() - UpdateActivity.lastPromptTime >= 300000) {
                    // The immediate flow is used when no flexible intent is offered. A
                    // null info also lands here; no flow starts, but the listener is still
                    // registered, the time stamped and the event logged.
                    if (info == null || !info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                        Log.i("InAppUpdate", "immediate");
                        if (info != null) {
                            this.owner.getAppUpdateManager().startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this.owner, 1);
                        }
                        this.owner.getAppUpdateManager().registerListener(installStateListener);
                        // Stamping the time here is what the five-minute check above measures
                        // against on the next result.
                        UpdateActivity.lastPromptTime = new Date().getTime();
                        FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("from_code", "1930");
                        bundle2.putString("from_name", "1.1.21");
                        analytics.logEvent("immediate_update", bundle2);
                    } else {
                        Log.i("InAppUpdate", "flexible");
                        Integer stalenessDays = info.clientVersionStalenessDays();
                        // A missing staleness counts as 1 and passes. Only a negative value skips
                        // the flexible flow, and then nothing is registered, stamped or logged.
                        if ((stalenessDays != null ? stalenessDays.intValue() : 1) >= 0) {
                            Log.i("InAppUpdate", "not staleness");
                            this.owner.getAppUpdateManager().startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, this.owner, 1);
                            this.owner.getAppUpdateManager().registerListener(installStateListener);
                            UpdateActivity.lastPromptTime = new Date().getTime();
                            FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("from_code", "1930");
                            bundle3.putString("from_name", "1.1.21");
                            analytics.logEvent("flexible_update", bundle3);
                        }
                    }
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable e) {
            // startUpdateFlowForResult can throw the checked IntentSender.SendIntentException,
            // which is passed on unchanged from here.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
