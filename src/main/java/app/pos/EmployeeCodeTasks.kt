/*
 * Two coroutine tasks that each write one employee credential for a restaurant through
 * restaurantEmployeeDao: a pattern code or an NFC tag. Each is built with its values and run by
 * invoking it with a CoroutineScope.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope

/** Stores an employee's unlock pattern for the restaurant. */
class SavePatternCodeTask(
    private val repository: BaseRepository,
    private val restaurantId: Long,
    private val employeeId: Long,
    private val patternCode: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Its last argument is ignored; it builds the same task as the primary constructor.
     */
    constructor(repository: BaseRepository, restaurantId: Long, employeeId: Long, patternCode: String, continuation: Any?) :
        this(repository, restaurantId, employeeId, patternCode)

    /**
     * The scope is not read, and the task's result is whatever setPatternCode returns.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        repository.database.restaurantEmployeeDao().setPatternCode(restaurantId, employeeId, patternCode)
}

/** Stores the NFC tag an employee signs in with at the restaurant. */
class SaveNfcTagTask(
    private val repository: BaseRepository,
    private val restaurantId: Long,
    private val employeeId: Long,
    private val nfcTag: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Like SavePatternCodeTask, its last argument is ignored.
     */
    constructor(repository: BaseRepository, restaurantId: Long, employeeId: Long, nfcTag: String, continuation: Any?) :
        this(repository, restaurantId, employeeId, nfcTag)

    /**
     * Same shape as SavePatternCodeTask: the scope goes unused and setNfcTag's result is returned.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        repository.database.restaurantEmployeeDao().setNfcTag(restaurantId, employeeId, nfcTag)
}
