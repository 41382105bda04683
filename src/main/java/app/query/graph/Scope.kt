package app.query.graph

import app.graph.path.TableRelationPattern

class Scope(
    val context: SyncContext,
    val name: String,
    val depth: Int,
    val lazyBy: List<TableRelationPattern>,
    val relations: ArrayList<Relation>,
    val lazyByValueType: LazyByValueType
) {

    /**
     * If several relations share a targetEntity, the last one wins.
     */
    val relationsByName = relations.associateBy { it.targetEntity }

    /**
     * lazyBy, relations and lazyByValueType are ignored. Context equality rests on contextId only.
     */
    override fun equals(other: Any?): Boolean {

        return when (other) {
            is Scope -> {
                context == other.context&&
                        name == other.name &&
                        depth == other.depth
            }

            else -> {
                super.equals(other)
            }
        }
    }

    /**
     * For example, "ctx(main)".
     */
    override fun toString() = "${context.contextId}(${name})"

    /** The scope's id as the config store numbered it. */
    val id: Int get() = depth

    /** The scope's channel on the wire (its id). */
    val channel: Int get() = depth

    val relationsByTable: Map<String, Relation> get() = relationsByName

    /** The columns a partial (time-range) load filters on: the lazyBy columns. */
    val rangeColumns: List<String> get() = lazyBy.flatMap { it.columns ?: emptyList() }

    val rangeType: RangeType get() = RangeType.TIME

    /** The context-id column the scope's rows are reached by. */
    val target: TableRelationPattern get() = TableRelationPattern(context.originTable, listOf(context.contextId))

    override fun hashCode(): Int = name.hashCode() * 31 + depth

    /** The scope's relations: the tables it syncs. */
    val edges: List<Relation> get() = relations

    /** The patterns a lazy scope is reached by. */
    val roots: List<TableRelationPattern> get() = lazyBy
}
