package app.scope

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope a sync job (BatchSyncJob) runs in. */
typealias SyncScope = CoroutineScope
