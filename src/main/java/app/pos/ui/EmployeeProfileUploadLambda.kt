/*
 * Employee-profile callback that ignores the profile it receives and reconfigures the owner's ESC
 * printer from the stored URI and device items.
 */
package app.pos.ui

import android.net.Uri
import mk.ebar.management.data.model.EmployeeProfile

class EmployeeProfileUploadLambda(private val owner: FiscalPrinterFragment,
private val uri: Uri, private val fragment: DeviceItem) : (EmployeeProfile) -> Unit {
    override fun invoke(p1: EmployeeProfile): Unit = owner.configureEscPrinter(uri, false, fragment.items)

}
