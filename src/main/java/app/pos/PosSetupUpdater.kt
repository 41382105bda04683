/*
 * Writes one POS setup key and value, with a null device UUID and a null last argument.
 */
package app.pos

class PosSetupUpdater(
    val repository: MenuRepository,
    val id: Long,
    val setupKey: String,
    val setupValue: String?
) {

    fun execute() {
        repository.database.posDao().updateSetUp(id, deviceUUID = null, setupKey, setupValue, null)
    }
}
