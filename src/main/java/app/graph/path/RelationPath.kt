/*
 * Models one step of a join path: a Relation plus a direction flag that decides which end is
 * source and which is target. Without reversed the target is the relation's from side and the
 * source its to side; reversed swaps them, and every accessor, the trigger aliases and toString
 * read through that flag. nestedPaths carries extra steps that the join builder chains after this
 * one.
 */
package app.graph.path

import app.sync.schema.DatabaseEntity
import app.sync.schema.Relation

data class RelationPath(val relation: Relation, val reversed: Boolean = false, val nestedPaths: List<RelationPath>? = null) {
    val targetEntity: DatabaseEntity
        get() {
            // For a relation from Task to Project, the unreversed step has Task as target and
            // Project as source.
            return when (reversed) {
                false -> relation.fromEntity
                true -> relation.toEntity
            }
        }

    val targetColumns: List<String>
        get() {
            return when (reversed) {
                false -> relation.fromColumns
                true -> relation.toColumns
            }
        }

    val sourceEntity: DatabaseEntity
        get() {
            return when (reversed) {
                false -> relation.toEntity
                true -> relation.fromEntity
            }
        }

    val sourceColumns: List<String>
        get() {
            return when (reversed) {
                false -> relation.toColumns
                true -> relation.fromColumns
            }
        }

    override fun toString(): String {
        // Either way the arrow points from the relation's from table to its to table; reversing
        // only changes which side is printed first.
        return if (reversed) {
            "${relation.toTableName}(${relation.toColumns.joinToString()}) <- ${relation.fromTableName}(${relation.fromColumns.joinToString()})"
        } else {
            "${relation.fromTableName}(${relation.fromColumns.joinToString()}) -> ${relation.toTableName}(${relation.toColumns.joinToString()})"
        }
    }

    val source: DatabaseEntity get() = sourceEntity
    val target: DatabaseEntity get() = targetEntity

    /** The table a trigger joins for this step, with its columns and the columns they reference. */
    val table: DatabaseEntity get() = targetEntity
    val columns: List<String> get() = targetColumns
    val referencedColumns: List<String> get() = sourceColumns

    fun copyWith(recursiveRelType: List<RelationPath>?): RelationPath = copy(nestedPaths = recursiveRelType)

    /**
     * Flips only the direction; relation and nestedPaths are kept.
     */
    fun reversed(): RelationPath = copy(reversed = !reversed)

    fun targetColumns(): List<String> = targetColumns
}
