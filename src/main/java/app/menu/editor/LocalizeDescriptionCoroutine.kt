/*
 * Coroutine body that reads a menu item's localized description from the database and then opens
 * InputDialog2 on the edit text to change it.
 */
package app.menu.editor

import android.widget.EditText
import app.pos.MenuRepository
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.data.model.localized

class LocalizeDescriptionCoroutine(
    val item: MenuItem,
    val repository: MenuRepository,
    val editText: EditText
) : suspend (CoroutineScope) -> Unit {
    /** The form the menu item row's binding builds it in, as a task's body. */
    constructor(item: MenuItem, repository: MenuRepository, editText: EditText, @Suppress("UNUSED_PARAMETER") unused: Any?) : this(item, repository, editText)

    /**
     * The scope is not used; invoking simply runs run().
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The localized lookup runs on the coroutine's thread. post then queues the dialog on the
        // view's UI thread.
        editText.post(
            InputDialog2(
                editText,
                item.descriptionId.localized(repository.database),
                repository, item
            )
        )
    }
}
