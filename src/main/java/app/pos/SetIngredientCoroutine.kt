/*
 * Sets or clears the ingredient flag on one stock type id through stockTypeDao when run() is
 * called.
 */
package app.pos

class SetIngredientCoroutine(
    private val repository: MenuRepository,
    private val ingredientId: Long,
    private val selected: Boolean
){


    suspend fun run() {
        repository.getDatabase().stockTypeDao.setIngredient(ingredientId, selected)
    }
}
