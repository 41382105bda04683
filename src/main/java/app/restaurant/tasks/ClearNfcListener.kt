/*
 * Resets the externalNfc preference when the button is pressed; apply saves it in the background.
 */
package app.restaurant.tasks

import android.content.DialogInterface

class ClearNfcListener(private val parent: DeviceSettingsViewModel) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        parent.repository.container.settings.preferences.edit()
                .putString("externalNfc", "").apply()
    }
}
