/*
 * Runs a delayed price fix through the receipt DAO, logging any failure instead of throwing it.
 */
package app.pos

import android.util.Log
import kotlinx.coroutines.delay

class FixPriceRetryLambda(private val owner: OrderViewModel) {
    suspend operator fun invoke(): Any? {
        try {
            delay(200)
            owner.getDatabase().receiptDao().fixPrice(owner.getDatabase())
        } catch (ex: Exception) {
            Log.e("PostRepository", "Fix price failed")
        }
        // Cleared on success and on a caught failure alike.
        owner.pendingJob = null
        return Unit
    }
}
