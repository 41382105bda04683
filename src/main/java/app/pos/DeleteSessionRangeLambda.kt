/*
 * Passes startId and endId to the session DAO's delete call.
 */
package app.pos

class DeleteSessionRangeLambda(val startId: Long, val endId: Long, val owner: MenuRepository) {
    public final suspend fun invoke() {
        owner.getDatabase().sessionDao().delete(startId, endId)
    }
}
