package app.tables

class TableNumberInputListener(val lastNumber: Long, val presenter: TablesPresenter): (String) -> Unit {
    override fun invoke(input: String) {
        // Anything that is not a number falls back to the number after the last one
        val number = input.toLongOrNull() ?: (1L + lastNumber)
        // The two string arguments are fixed; only the number depends on the input.
        presenter.orderViewModel.addTable(presenter.restaurantId, "A", "1", number)
    }
}
