package app.database

import androidx.lifecycle.LiveData
import androidx.room.InvalidationTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mk.ebar.management.data.AppDatabase

/**
 * LiveData of a query over the database, run again (at most once per delayMs, on the IO threads)
 * whenever one of the given tables changes, while it is observed.
 */
class QueryLiveData<T>(
    private val delayMs: Long,
    private val query: (AppDatabase) -> T,
    private val database: AppDatabase,
    tables: Array<String>
) : LiveData<T>() {
    private var pending: Job? = null
    private var dirty = false

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            refresh(delayMs)
        }
    }

    @Synchronized
    private fun refresh(waitMs: Long) {
        if (pending?.isActive == true) { dirty = true; return }
        pending = GlobalScope.launch(Dispatchers.IO) {
            var wait = waitMs
            while (true) {
                delay(wait)
                synchronized(this@QueryLiveData) { dirty = false }
                postValue(query(database))
                wait = delayMs
                if (synchronized(this@QueryLiveData) { if (!dirty) pending = null; !dirty }) break
            }
        }
    }

    override fun onActive() {
        database.invalidationTracker.addObserver(observer)
        refresh(0)
    }

    override fun onInactive() {
        database.invalidationTracker.removeObserver(observer)
    }

    companion object {
        /** The form the callers use: create(delayMs, query, database, tables). */
        @JvmStatic
        fun <T> create(delayMs: Long, query: (AppDatabase) -> T, database: AppDatabase, tables: Array<String>): LiveData<T> =
            QueryLiveData(delayMs, query, database, tables)
    }
}
