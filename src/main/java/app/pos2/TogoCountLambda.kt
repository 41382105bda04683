package app.pos2

import mk.ebar.management.data.model.VirtualTableType

/**
 * Holds a reference to the PosReceiptsFragment and resolves the to-go virtual table
 * of the active POS through the repository.
 */
internal class TogoCountLambda(private val viewModel: PosReceiptsFragment) {
    /**
     * Looks up the TO_GO virtual table for the repository's active POS id.
     */
    fun count() = viewModel.createViewModel().repository.getOrCreateVirtualTable(
            viewModel.createViewModel().repository.activePosId, VirtualTableType.TO_GO)
}
