package app.query.graph

import app.graph.path.TableRelationPattern

class Scope(
    val context: Context2,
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
}
