/*
 * Writes a translation with updateOrInsert, then removes that translation's entries from the
 * shared translationCache so later lookups do not use the old names.
 */
package app.pos

import mk.ebar.management.data.model.updateOrInsert
import mk.ebar.management.data.model.Translation
import mk.ebar.management.data.model.translationCache

class TranslationUpsert(
    private val owner: MenuRepository, private val translation: Translation
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: MenuRepository, translation: Translation, continuation: kotlin.coroutines.Continuation<*>?) : this(owner, translation)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend fun invoke() {
    // The cache is cleared only after the write returns, so a toMap key k with id 7 removes entry
    // k-7.
    owner.database.translationDao().updateOrInsert(translation)
    // Its cached names are dropped as TranslationCacheExtension drops them on a remote change.
    translation.toMap().keys.forEach { translationCache.map.remove("$it-${translation.id}") }
    }
}
