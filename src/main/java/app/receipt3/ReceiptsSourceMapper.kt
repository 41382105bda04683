package app.receipt3

import mk.ebar.management.data.model.CustomerReceipt
import mk.ebar.management.data.model.EmployeeProfile

/** A change of the POS's employee clears the closed receipts shown for the previous one. */
class ReceiptsSourceMapper : (EmployeeProfile) -> List<CustomerReceipt> {
    override fun invoke(profile: EmployeeProfile): List<CustomerReceipt> = emptyList()
}
