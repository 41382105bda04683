package app.settlement

/**
 * With the POS's restaurant id, refreshes the employees' settlements from the backend and keeps
 * them cached for a week under "settlements".
 */
class SettlementsCacheHandler(val target: EmployeeSettlementFragment) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val value = value as Long?
        value?.let {
            target.viewModel.repository.api.employeeSettlements(it)
                .cache(1000L * 60 * 60 * 24 * 7, "settlements")
        }
        return Unit
    }
}
