/*
 * Session action that sets the device clock to now, then saves the named entries and returns the
 * device's result.
 */
package app.printer

import fiscal.protocol.FiscalDevice
import java.util.Date

internal class SaveEntriesAction(private val name: String, private val items: ArrayList<Any?>) : Function2<FiscalDeviceSession, FiscalDevice, Any?> {
    override fun invoke(session: FiscalDeviceSession, device: FiscalDevice): Any? {
        device.setDateTime(Date())
        return device.saveEntries(this.name, this.items)
    }
}
