/*
 * Sets the tax-enabled flag of the POS order type with the given id. The extra constructor ignores
 * its continuation argument.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope

class SetOrderTypeTaxEnabledCoroutine(
    private val service: MenuRepository,
    private val id: Long,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    constructor(service: MenuRepository, id: Long, enabled: Boolean, continuation: kotlin.coroutines.Continuation<*>?) : this(service, id, enabled)

    override suspend fun invoke(scope: CoroutineScope) {
        service.database.posDao().updateOrderTypeTaEnabled(id, enabled)
    }
}
