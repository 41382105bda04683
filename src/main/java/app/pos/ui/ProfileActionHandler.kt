package app.pos.ui

import android.os.Bundle
import app.menu.editor.MenuCategoryClickHandler
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.MenuCategory

/**
 * Handles two actions picked by [typeId]: 0 opens the connector dialog for a device once
 * an employee profile is chosen, any other value opens the name translation editor of a menu category.
 */
class ProfileActionHandler(val typeId: Int, val owner: Any?, val context: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(typeId) {
            0 -> {
                // A profile must be given, it is not used further
                value as EmployeeProfile
                // owner must be a DeviceItem and context a FiscalPrinterFragment; any other type
                // throws ClassCastException.
                val device = owner as DeviceItem
                val fragment = context as FiscalPrinterFragment
                // POS devices connect with their POS id, and settlement listeners connect with no
                // POS id. Any other device opens no dialog.
                if(device is PosDeviceItem) {
                    ConnectorDialog(fragment.requireContext(), false, fragment.createViewModel().dataSource, device.pos.id, DeviceConnectedHandler(0, fragment, device))
                } else {
                    if(device is ProductionDepartmentItem2) {
                        ConnectorDialog(fragment.requireContext(), false, fragment.createViewModel().dataSource, null, DeviceConnectedHandler(1, fragment, device))
                    }
                }
            }
            else -> {
                // A null value opens nothing. The Long itself is unused; the dialog edits the
                // category's name translation.
                if ((value as Long?) != null) {
                    (owner as MenuCategoryClickHandler).fragment.supportFragmentManager.let { fm ->
                        val nameId = (context as MenuCategory).name
                        val dialog = TranslationEditDialog().apply {
                            arguments = Bundle().apply {
                                putLong("translation_id", nameId)
                            }
                        }
                        // The tag includes the name id, so each translation gets its own tag.
                        dialog.show(fm, "translation_${nameId}")
                    }
                }
            }
        }
    }
}
