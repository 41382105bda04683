/*
 * Writes the allergen flag for one stock type id through stockTypeDao when run() is called.
 */
package app.pos

class SetAllergenCoroutine(
    private val repository: MenuRepository,
    private val allergenId: Long,
    private val allergen: Boolean
){


    suspend fun run() {
        repository.getDatabase().stockTypeDao.setAllergen(allergenId, allergen)
    }
}
