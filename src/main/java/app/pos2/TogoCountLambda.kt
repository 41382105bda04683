package app.pos2

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.VirtualTableType

/**
 * Holds a reference to the PosReceiptsFragment and resolves the to-go virtual table
 * of the active POS through the repository.
 */
internal class TogoCountLambda(private val viewModel: PosReceiptsFragment) : suspend (CoroutineScope) -> Long {
    /** The form PosOrdersCallbacks builds it in, as a job's body. */
    constructor(viewModel: PosReceiptsFragment, @Suppress("UNUSED_PARAMETER") unused: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope): Long = count()

    /**
     * Looks up the TO_GO virtual table for the repository's active POS id.
     */
    fun count() = viewModel.createViewModel().orderViewModel.getOrCreateVirtualTable(
            viewModel.createViewModel().orderViewModel.activePosId, VirtualTableType.TO_GO.tableName)
}
