/*
 * Given a database, returns the department DAO's LiveData for the captured id.
 */
package app.pos

import mk.ebar.management.data.AppDatabase

class LiveDataById(
    val id: Long
) : Function1<AppDatabase, Any?> {

    override fun invoke(database: AppDatabase): Any? {
        return database.productionDepartmentDao().getByIdLiveData(id)
    }
}
