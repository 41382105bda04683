/*
 * Adds a database helper that exposes the newest app messages for one posId as LiveData.
 */
@file:JvmName("DeviceKt")

package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import app.database.QueryLiveData
import mk.ebar.management.data.AppDatabase

/**
 * fromTime defaults to 900000, which is fifteen minutes in milliseconds.
 */
fun AppDatabase.getLastLiveData(
    posId: Long,
    max: Int = 15,
    fromTime: Long = 15 * 60 * 1000,
): LiveData<List<AppMessage>> {
    // refreshed whenever the AppMessage table changes
    return QueryLiveData.create(10L, { appMessageDao().getLast(posId, max, fromTime) }, this, arrayOf("AppMessage"))
}
