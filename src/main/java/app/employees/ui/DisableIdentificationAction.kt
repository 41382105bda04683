package app.employees.ui

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.identification.UserIdentification

class DisableIdentificationAction(
    private val viewModel: IdentificationViewModel,
    private val identification: UserIdentification,
) : suspend (CoroutineScope) -> Unit {

    /** The form with the compiled continuation slot that the click listeners pass as null. */
    constructor(viewModel: IdentificationViewModel, identification: UserIdentification, continuation: Any?) : this(viewModel, identification)

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the id is used, so a stale identification still disables the same row.
        viewModel.database.identificationDao.disable(identification.id)
    }
}
