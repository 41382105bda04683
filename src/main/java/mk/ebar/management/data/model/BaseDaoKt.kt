@file:JvmName("BaseDaoKt")

package mk.ebar.management.data.model

import app.util2.nonEmptyOrNull

/**
 * Tries the update first, and inserts only when no existing row was changed.
 */
fun <T : BaseIdModel> BaseDao<in T>.updateOrInsert(item: T) {
    if (updateOrIgnore(item) < 1) {
        insertOrIgnore(item)
    }
}

// Items whose insert was ignored (id < 1) already exist and are updated instead
fun <T : BaseIdModel> BaseDao<in T>.updateOrInsert(items: List<T>) {
    insertOrIgnore(items).toList().mapIndexedNotNull { index, rowId ->
        if (rowId < 1) items[index] else null
    }.nonEmptyOrNull()?.let { updateOrIgnore(it) }
}

/** The plain form (updateOrInsert(dao, item)) some callers use. */
@JvmName("updateOrInsertInto")
fun <T> updateOrInsert(dao: BaseDao<in T>, item: T) {
    if (dao.updateOrIgnore(item) < 1) dao.insertOrIgnore(item)
}
