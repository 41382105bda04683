package app.pos

import mk.ebar.management.data.model.updateOrInsert
import mk.ebar.management.data.model.Translation

class TranslationUpsert(
    private val owner: MenuRepository, private val translation: Translation
) {
    suspend fun invoke() {
    // The whole translation object is passed through unchanged to updateOrInsert.
    owner.database.translationDao().updateOrInsert(translation)
    }
}
