/*
 * Profile upsert: update first, and insert only when no row was updated.
 */
@file:JvmName("ProfileKt")

package mk.ebar.management.data.model

fun ProfileDao.updateOrInsert(item: Profile) {
    if (updateOrIgnore(item) < 1) {
        insertOrIgnore(item)
    }
}
