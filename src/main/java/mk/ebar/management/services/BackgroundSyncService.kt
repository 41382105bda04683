package mk.ebar.management.services

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.util2.NotificationChannels
import kotlinx.coroutines.Job
import mk.ebar.management.R

/**
 * Foreground service that keeps the app's process, and with it the restaurant's sync connection,
 * alive while the POS or kitchen screens are in the background (Android 8 and later).
 */
class BackgroundSyncService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val channel = NotificationChannels.createChannel(getString(R.string.sync))
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        val notification = NotificationCompat.Builder(this, channel.id)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(getString(R.string.sync))
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        return START_STICKY
    }

    override fun onDestroy() {
        syncJob?.cancel()
        syncJob = null
        super.onDestroy()
    }

    object ServiceController {
        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, BackgroundSyncService::class.java))
        }
    }

    companion object {
        private const val NOTIFICATION_ID = 7301

        /** The POS screen's job that restarts sync when it leaves the foreground. */
        @JvmField
        var syncJob: Job? = null

        @JvmStatic
        fun start(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, Intent(context, BackgroundSyncService::class.java))
            }
        }

        @JvmStatic
        fun stop(context: Context) = ServiceController.stop(context)
    }
}
