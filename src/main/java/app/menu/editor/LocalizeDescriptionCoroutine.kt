package app.menu.editor

import android.widget.EditText
import app.pos.MenuRepository
import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.data.model.localized

class LocalizeDescriptionCoroutine(
    val item: MenuItem,
    val repository: MenuRepository,
    val editText: EditText
) {
    suspend fun run() {
        // post hands the dialog to the EditText's UI thread, since run may execute elsewhere.
        editText.post(
            InputDialog2(
                editText,
                item.descriptionId.localized(repository.database()),
                repository, item
            )
        )
    }
}
