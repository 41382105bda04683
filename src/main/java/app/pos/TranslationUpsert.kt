package app.pos

import mk.ebar.management.data.model.updateOrInsert
import mk.ebar.management.data.model.Translation

class TranslationUpsert(
    private val owner: MenuRepository, private val translation: Translation
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: MenuRepository, translation: Translation, continuation: kotlin.coroutines.Continuation<*>?) : this(owner, translation)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend fun invoke() {
    // The whole translation object is passed through unchanged to updateOrInsert.
    owner.database.translationDao().updateOrInsert(translation)
    }
}
