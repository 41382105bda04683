package app.orders

data class FiscalIntegrityError(
    val total: Double,
    val fiscalTotal: Double,
    val lastReceipt: Map<String, String>,
    val isLoading: Boolean
) {
    /**
     * Computed once at construction. Total 120.0 with fiscalTotal 100.0 gives 20.0.
     */
    val difference: Double = total - fiscalTotal

    fun copy(): FiscalIntegrityError {
        return copy(isLoading = true)
    }

    companion object {
        /** The last result shown again while a new check runs. */
        @JvmStatic
        fun withLoading(error: FiscalIntegrityError) = error.copy()
    }
}
