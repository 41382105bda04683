package mk.ebar.management.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.crash.CrashReporter
import app.pos.RepositoryProvider
import app.printing.BaseLifecycleService
import app.util2.NotificationChannels
import app.util2.PendingIntentFactory
import app.util2.launchInLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import mk.ebar.management.R
import mk.ebar.management.ui.service.StopServiceActivity

/**
 * Keeps the restaurant's sync with the cloud running while the app is in the background, as a
 * foreground service with a notification whose Stop action opens StopServiceActivity ("sync").
 */
class BackgroundSyncService : BaseLifecycleService() {
    val terminalLazy = lazy { RepositoryProvider.getRepository(this) }

    override fun startWork() {
        launchInLifecycle(this, "backgroundSync") {
            try {
                terminalLazy.value.autoSyncWithCloud()
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val activityIntent = PendingIntentFactory.createPendingIntent(this, intent?.extras ?: Bundle())
        val stopIntent = Intent(this, StopServiceActivity::class.java).apply {
            action = "sync"
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val stopPendingIntent = PendingIntent.getActivity(this, 1, stopIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)
                ?.createNotificationChannel(NotificationChannels.createChannel(getText(R.string.notification_channel_name)))
        }
        val notification = NotificationCompat.Builder(this, "Main Notifications")
            .setContentTitle(getText(R.string.cancel_sync))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(activityIntent)
            .addAction(R.drawable.ic_stop, "Stop", stopPendingIntent)
            .build()
        startForeground(103, notification)
        return START_STICKY
    }

    companion object {
        /** The delayed restart of the sync that PoSOrdersActivity schedules when realtime sync is off. */
        @JvmField
        var syncJob: Job? = null

        fun start(context: Context, extras: Bundle? = null) {
            val intent = Intent(context, BackgroundSyncService::class.java)
            extras?.let { intent.putExtras(it) }
            ContextCompat.startForegroundService(context, intent)
        }

        fun stop(context: Context) {
            try {
                context.stopService(Intent(context, BackgroundSyncService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    object ServiceController {
        fun stop(context: Context) = BackgroundSyncService.stop(context)
    }
}

/** Starts the background sync again, with the screen's extras for its notification. */
class SyncStartTask(private val extras: Bundle?, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BackgroundSyncService.start(context, extras)
    }
}
