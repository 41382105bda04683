/*
 * Turns QueryBuilder descriptions into Scope objects, numbering each scope through the config
 * store, and finds scopes by name.
 */
package app.query.graph

import app.sync.schema.DatabaseEntity
import db.schema.ConfigStore
import app.graph.path.TableRelationPattern
import io.ralvenor.sync.ScopeNotFoundException
import app.graph.path.RelationPatternList
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class SyncContext @Throws(InterruptedException::class) constructor(
    config: ConfigStore,
    val originTable: String,
    val contextId: String,
    scopes: ArrayList<QueryBuilder>,
    relationPaths: ArrayList<Any>,
    excludedScopes: List<Any>
) {

    var entity: DatabaseEntity? = null

    /**
     * Built once in the constructor. runBlocking holds the calling thread until nextSyncId has
     * given every scope its id, which becomes the scope's depth.
     */
    val scopes: List<Scope> = runBlocking(EmptyCoroutineContext) {
        scopes.map {
            Scope(
                this@SyncContext,
                it.name,
                config.nextSyncId("restaurant", it.name),
                it.value as List<TableRelationPattern>,
                it.tables.mapTo(ArrayList(it.tables.size)) {
                    Relation(
                        it.name,
                        it.clauses,
                        it.fields,
                        it.children,
                        it.mode,
                        it.strategy,
                        it.enabled
                    )
                },
                it.mode
            )
        }
    }


    fun findScope(name: String): Scope {
        // The first scope with the name wins, so later duplicates are never found; a miss throws
        // ScopeNotFoundException instead of returning null.
        return scopes.firstOrNull { it.name == name }
            ?: throw ScopeNotFoundException("Scope $name not found in context $contextId")
    }

    override fun equals(other: Any?): Boolean {

        return when (other) {
            is SyncContext -> {
                // Only contextId counts here and in hashCode, so contexts on different origin
                // tables with the same id are equal.
                contextId == other.contextId
            }

            else -> {
                super.equals(other)
            }
        }

    }

    /** The context's name: its origin table with a small first letter ("restaurant"). */
    val contextLabel: String get() = originTable.replaceFirstChar { it.lowercase() }

    val rootScopes: List<Scope> get() = scopes

    /**
     * scope and getScope are aliases of findScope and throw the same way.
     */
    fun scope(name: String): Scope = findScope(name)

    fun getScope(name: String): Scope = findScope(name)

    override fun hashCode(): Int = contextId.hashCode()

    /** The column that holds the context id. */
    val table: String get() = contextId
}
