package app.sync

import app.db.jdbc.DbAccessor
import app.sync.schema.DatabaseEntity

private class ConnectionExecutor(
    private val name: String,
    private val entity: DatabaseEntity,
) {
    /**
     * applyEntity receives the receiver that executeWith supplies under name.
     */
    suspend operator fun invoke(accessor: DbAccessor) = accessor.executeWith(name) { applyEntity(this, entity) }
}
