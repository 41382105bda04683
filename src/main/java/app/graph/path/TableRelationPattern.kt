/*
 * Resolves a pattern of an optional table name and optional column list to a RelationPath on a
 * given entity. Matches in entity.relations give forward steps and matches in relationsCache give
 * reversed ones, checked in that order; when nothing matches, RelationNotFoundException is thrown.
 */
package app.graph.path

import app.sync.schema.DatabaseEntity
import app.sync.schema.Relation
import io.ralvenor.db.graph.path.RelationNotFoundException

data class TableRelationPattern(val table: String?, val columns: List<String>?) {
    /** The single column of the pattern. */
    val column: String get() = columns?.firstOrNull() ?: ""

    @Throws(RelationNotFoundException::class)
    fun findRelation(entity: DatabaseEntity): RelationPath {
        if (table != null) {
            if (!columns.isNullOrEmpty()) {
                // With both table and columns, a forward relation must end at that table and those
                // columns, and a reversed one must start there.
                entity.relations.firstOrNull { it.toTableName == table && it.toColumns == columns }
                        ?.let { rel -> return RelationPath(rel) }

                entity.relationsCache.firstOrNull { it.fromTableName == table && it.fromColumns == columns }
                        ?.let { rel -> return RelationPath(rel, true) }
            } else {
                entity.relations.firstOrNull { it.toTableName == table }
                        ?.let { rel -> return RelationPath(rel) }

                entity.relationsCache.firstOrNull { it.fromTableName == table }
                        ?.let { rel -> return RelationPath(rel, true) }

                // A pattern naming the entity's own table falls back to a self-relation on its
                // primary keys.
                if (table == entity.tableName) {
                    entity.let {
                        return RelationPath(Relation(entity, entity.primaryKeys))
                    }
                }
            }
        } else if (!columns.isNullOrEmpty()) {
            // With columns but no table, the relation's start columns are matched for a forward
            // step and its end columns for a reversed one, the opposite of the table cases.
            entity.relations.firstOrNull { it.fromColumns == columns }
                    ?.let { rel -> return RelationPath(rel) }

            entity.relationsCache.firstOrNull { it.toColumns == columns }
                    ?.let { rel -> return RelationPath(rel, true) }
        }

        throw RelationNotFoundException("Relation $this didn't match ${entity.tableName}")
    }
}
