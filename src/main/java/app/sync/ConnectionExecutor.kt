package app.sync

import app.db.jdbc.DbAccessor
import app.sync.schema.DatabaseEntity

private class ConnectionExecutor(
    private val name: String,
    private val entity: DatabaseEntity,
) {
    /**
     * The rows that executeWith supplies under name, mapped to the entity's records.
     */
    suspend operator fun invoke(accessor: DbAccessor) = accessor.executeWith(name) { ResultMapper.mapRows(it, entity) }
}
