package app.pos.ui

import app.pos.SaveNfcTagTask
import app.production.EmployeeListFragment
import app.util2.encodeBase64
import app.util2.launchOnIoNamed
import mk.ebar.management.data.model.EmployeeProfile

/** Kind 2: a card scanned for an employee becomes the employee's NFC tag (Base64, as looked up at sign-in). */
class EmployeeRfidAction(private val kind: Int, private val fragment: EmployeeListFragment, private val profile: EmployeeProfile) : (ByteArray?) -> Unit {
    override fun invoke(tagId: ByteArray?) {
        tagId ?: return
        launchOnIoNamed("setEmployeeNfcTag",
            SaveNfcTagTask(fragment.viewModel().restaurant, fragment.restaurantId, profile.employee.employeeId, tagId.encodeBase64()))
    }
}
