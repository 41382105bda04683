/*
 * Describes one table a scope syncs, with its paths, ignored relations, excluded columns and sync
 * options; the getters alias three fields.
 */
package app.query.graph

class Relation(
    val targetEntity: String,
    val paths: ArrayList<out Any>,
    val ignoreRel: ArrayList<out Any>,
    val excludeColumns: ArrayList<out Any>,
    val syncLevel: SyncLevel,
    val resolvePathsType: ResolvePathsType,
    val enabled: Boolean
)
{
    val table: String get() = targetEntity
    val tracked: Boolean get() = enabled
    val exclusions: List<Any> get() = excludeColumns
}
