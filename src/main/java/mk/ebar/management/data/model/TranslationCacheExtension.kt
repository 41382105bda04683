/*
 * Handles remote sync events by evicting stale entries from the shared translation cache. After
 * the base handler runs, each changed Translation record removes the "language-id" key for every
 * language column it carries, the same key format the DAO reads and fills.
 */
package mk.ebar.management.data.model

import app.event.ChangesData
import app.event.InitialData
import app.sync.RemoteChangeHandler

class TranslationCacheExtension: RemoteChangeHandler() {
    override suspend fun onRemoteChangeEvents(deviceId: String, initialData: InitialData?, changesData: ChangesData?) {
        super.onRemoteChangeEvents(deviceId, initialData, changesData)
        if (changesData == null) return
        // Evict cached translations of every language column touched by a remote change
        changesData.records?.filter {
            it.label == "Translation"
        }?.forEach {
            // The id comes from remoteId, or else from an "id" value in the record; records with
            // neither are skipped.
            val id = it.remoteId ?: it.values.filter { (it.key == "id") }.values.firstOrNull()?.value ?: return@forEach
            it.values.forEach { (key, value) ->
                if (isLanguageColumn(key)) {
                    (translationCache.map as MutableMap<String, String>).remove("$key-$id")
                }
            }
        }
    }
}
