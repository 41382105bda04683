/*
 * Posts order status notifications and batches status changes per receipt before handing them to a
 * ReceiptRetryJob. trackOrderStatus keys pending work by status and receipt id. It cancels and
 * relaunches the job with the growing order list and records it in pendingOrders under the mutex;
 * clear cancels and drops all of it. notifyOrderStatus rebuilds a per-status channel on API 26 and
 * up, then posts a notification under the receipt number that opens PoSOrdersActivity.
 */
package app.pos

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.util2.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mk.ebar.management.R
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.ReceiptTable
import mk.ebar.management.ui.pos.PoSOrdersActivity
import java.io.Serializable

object OrderNotifier {
    /**
     * Pending batches keyed as "<status>_<receiptId>", e.g. "READY_42"; every access in this
     * object happens while holding mutex.
     */
    internal val pendingOrders = mutableMapOf<String, ReceiptNotification>()
    internal val mutex = Mutex()

    /**
     * Returns without posting for any status other than ORDERED, PREPARING, READY or CANCELED, on
     * both API paths, and also when POST_NOTIFICATIONS is not granted.
     */
    fun notifyOrderStatus(
        context: Context,
        table: ReceiptTable,
        status: OrderStatus,
        orders: List<Order>
    ) {
        val notificationHelper = NotificationManagerCompat.from(context)

        // Prepare channel ID, name, and description
        val channelId = "Orders" + status.name // Channel ID includes status
        val channelName = context.getText(2132017395)
        val channelDescription = context.getString(2132017395)

        val NEW_ORDER_PATTERN = VibrationPatterns.NEW_ORDER
        val DELIVERED_PATTERN = VibrationPatterns.CANCELED
        val DEFAULT_PATTERN = VibrationPatterns.DEFAULT

        // Channels exist only from API 26; below that the builder's sound, vibration and priority
        // set further down are what apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a notification channel with the channel ID, name, and description
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = channelDescription
            }

            channel.apply {
                // Cleared first so the PREPARING and CANCELED channels stay silent; only ORDERED
                // and READY set a sound below.
                setSound(null, null)
                enableLights(true)
                enableVibration(true)

                // NotificationChannel.setVibrationEffect only exists from API 35, so older
                // versions get just the vibration pattern set per status.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    vibrationEffect = (VibrationEffect.createWaveform(DEFAULT_PATTERN, -1))

                }
            }

            when (status) {
                OrderStatus.ORDERED -> {
                    channel.vibrationPattern = (NEW_ORDER_PATTERN)
                    // ORDERED and READY channels both play the bundled order_ready sound with
                    // notification usage attributes.
                    channel.setSound(Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority(context.resources.getResourcePackageName(R.raw.order_ready))
                        .appendPath(context.resources.getResourceTypeName(R.raw.order_ready))
                        .appendPath(context.resources.getResourceEntryName(R.raw.order_ready))
                        .build(),
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build());
                }

                OrderStatus.PREPARING -> {
                    channel.vibrationPattern =
                        (VibrationPatterns.PREPARING)
                }

                OrderStatus.READY -> {
                    channel.setSound(Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority(context.resources.getResourcePackageName(R.raw.order_ready))
                        .appendPath(context.resources.getResourceTypeName(R.raw.order_ready))
                        .appendPath(context.resources.getResourceEntryName(R.raw.order_ready))
                        .build(),
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build());
                    channel.vibrationPattern =
                        (VibrationPatterns.READY)
                }

                OrderStatus.CANCELED -> {
                    channel.vibrationPattern = (DELIVERED_PATTERN)
                }

                else -> return // No notification needed
            }

            // Replace any existing channel with this ID so the new settings apply
            notificationHelper.deleteNotificationChannel(channelId)
            notificationHelper.createNotificationChannel(channel)
        }

        // Tapping opens PoSOrdersActivity with action "orders" plus the table id, receipt id and
        // order ids as extras.
        val intent = Intent(context, PoSOrdersActivity::class.java)
        intent.setData(Uri.parse("pos://" + table.receipt.id))
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("action", "orders")
        intent.putExtra("tableId", table.receipt.tableId)
        intent.putExtra("receiptId", table.receipt.id)

        val orderIds = orders.map { it.id }.toTypedArray()
        intent.putExtra("orderIds", orderIds as Serializable)

        // Request code and data both follow the receipt, so FLAG_UPDATE_CURRENT refreshes an
        // existing PendingIntent's extras; a second READY for receipt 42 replaces the first one's
        // order ids.
        val pendingIntent = PendingIntent.getActivity(context, table.receipt.receiptNum, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT);
        val notifBuilder = NotificationCompat.Builder(context, channelId)
        // Defaults for the builder, overridden per status below; on API 26+ the channel's sound
        // and vibration take precedence over these.
        notifBuilder.setVibrate(DEFAULT_PATTERN)
        notifBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        var updateText = ""

        // Each branch sets title, ticker, icon and vibration; only ORDERED and READY replace the
        // default sound, and the final else exits for any other status.
        if (status == OrderStatus.ORDERED) {
            updateText = context.getString(2132017927)
            notifBuilder.setContentTitle(updateText)
            notifBuilder.setTicker(updateText)
            notifBuilder.setSmallIcon(R.drawable.ic_ordered)
            notifBuilder.setVibrate(NEW_ORDER_PATTERN)
            notifBuilder.setSound(android.net.Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.resources.getResourcePackageName(R.raw.order_ready))
                .appendPath(context.resources.getResourceTypeName(R.raw.order_ready))
                .appendPath(context.resources.getResourceEntryName(R.raw.order_ready))
                .build())
        } else if (status === OrderStatus.PREPARING) {
            updateText = context.getString(2132017924)
            notifBuilder.setContentTitle(updateText)
            notifBuilder.setTicker(updateText)
            notifBuilder.setSmallIcon(R.drawable.ic_preparing)
            notifBuilder.setVibrate(VibrationPatterns.PREPARING_ALERT)
        } else if (status === OrderStatus.READY) {
            updateText = context.getString(2132017928)
            notifBuilder.setContentTitle(updateText)
            notifBuilder.setTicker(updateText)
            notifBuilder.setSmallIcon(R.drawable.ic_ready_for_pickup)
            notifBuilder.setVibrate(VibrationPatterns.READY_ALERT)
            notifBuilder.setSound(android.net.Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.resources.getResourcePackageName(R.raw.order_ready))
                .appendPath(context.resources.getResourceTypeName(R.raw.order_ready))
                .appendPath(context.resources.getResourceEntryName(R.raw.order_ready))
                .build())
        } else if (status === OrderStatus.CANCELED) {
            updateText = context.getString(2132017926)
            notifBuilder.setContentTitle(updateText)
            notifBuilder.setTicker(updateText)
            notifBuilder.setSmallIcon(R.drawable.ic_cancelled)
            notifBuilder.setVibrate(DELIVERED_PATTERN)
        } else {
            return
        }

        // Identical order texts are counted in first-appearance order, e.g. texts A, A, B give "2
        // x `A`, `B`".
        val orderText = orders.map { it.displayTextPlainSimple }.groupBy { it }
            .map { group ->
                if (group.value.size > 1) "${group.value.size} x `${group.key}`" else "`${group.key}`"
            }.joinToString()

        // The formatted string resource receives the order summary and the table's short name as
        // its two arguments.
        var text: String =
            context.getString(2132017925, orderText, table.getTableShortName())

        // Cancellations also list every order ungrouped, so A, A, B append ": A, A, B".
        if (status === OrderStatus.CANCELED) {
            text += ": ${orders.joinToString { it.displayTextPlainSimple }}"
        }

        val style = NotificationCompat.BigTextStyle()

        style.bigText(text)
        notifBuilder.setStyle(style)
        notifBuilder.setContentText(text)
        // Dismissed when tapped; all these notifications share the "orders" group so the system
        // can bundle them.
        notifBuilder.setAutoCancel(true)
        notifBuilder.setGroup("orders")

        notifBuilder.setContentIntent(pendingIntent)
        notifBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        notifBuilder.setWhen(System.currentTimeMillis());

        val notif = notifBuilder.build()

        // The permission is checked only after building; without it a non-fatal exception is
        // recorded in Crashlytics and nothing is posted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            FirebaseCrashlytics.getInstance().recordException(Exception("No POST_NOTIFICATIONS permission"))
            return
        }

        Log.d("OrderStatus", "Notification sending.. " + notif.vibrate)
        // The receipt number is the id, so a newer notification for the same receipt, of any
        // status, replaces the earlier one in the tray.
        val notificationId = table.receipt.receiptNum
        notificationHelper.notify(notificationId, notif)
        Log.d("OrderStatus", "Notification sent!")
    }

    /**
     * Batches orders reaching the same status on the same receipt: while an entry exists, each new
     * order cancels its job and relaunches a ReceiptRetryJob with the longer list.
     */
    suspend fun trackOrderStatus(
        table: ReceiptTable,
        order: Order
    ) {
        mutex.withLock {
            // Status READY on receipt 42 gives "READY_42", so other statuses on that receipt keep
            // separate entries.
            val receiptNotification = pendingOrders[order.status.toString() + "_" + table.receipt.id]
            if (receiptNotification != null) {
                // Only the newest job stays referenced in the map; the previous one is cancelled
                // before the replacement launches.
                receiptNotification.job.cancel(null)
                // The list grows in arrival order, while the stored table and status stay those of
                // the first entry.
                val newList = receiptNotification.orders + order
                val job = AppUtils.launchOnDefault {
                    ReceiptRetryJob(
                        order.status.toString() + "_" + table.receipt.id, table, order.status, newList
                    )(this)
                }
                pendingOrders[order.status.toString() + "_" + table.receipt.id] =
                    ReceiptNotification(
                        receiptNotification.receiptTable,
                        receiptNotification.status,
                        newList,
                        job
                    )
            } else {
                val job = AppUtils.launchOnDefault {
                    ReceiptRetryJob(
                        order.status.toString() + "_" + table.receipt.id, table, order.status, listOf(
                            order
                        )
                    )(this)
                }
                pendingOrders[order.status.toString() + "_" + table.receipt.id] =
                    ReceiptNotification(table, order.status, listOf(order), job)
            }
        }
    }

    /** Drops the pending order notifications when the user database is reset. */
    fun clear() {
        // runBlocking lets non-suspending callers take the same mutex, blocking the calling thread
        // until any trackOrderStatus in progress releases it.
        runBlocking {
            mutex.withLock {
                pendingOrders.values.forEach { it.job.cancel() }
                pendingOrders.clear()
            }
        }
    }
}
