package app.query.graph

import app.deviceid.RalveNorManager
import app.graph.path.RelationPath
import app.graph.path.RelationPatternList
import app.sync.schema.DatabaseEntity
import app.sync.schema.SchemaRegistry
import app.sync2.ClientSyncListener

/** How far a relation's rows follow their scope: NORMAL rows sync with it, RETROSPECTIVE ones also reach back. */
enum class SyncLevel { NORMAL, RETROSPECTIVE }

/** How a relation's paths to the context are found. */
enum class ResolvePathsType { AUTO, SHORTEST, ALL }

/** What a lazy scope's lazyBy value holds. */
enum class LazyByValueType { RAW, IDS }

/** The kind of a scope's time-range column: epoch milliseconds or a date text. */
enum class RangeType { TIME, DATE }

/** Where the trigger of a deleted row records the channel that loses it. */
data class DeleteEventSource(
    val channel: Int,
    val channelIdQuery: query.SelectQuery,
    val idExpression: query.SelectQuery,
    val field: Int,
    val ids: Any?
)

/**
 * The scopes of one context row (one restaurant) that this device follows: one subscription per
 * scope, each followed on every connection by a ClientSyncListener.
 */
class ScopeCache(val ralveNor: RalveNorManager, val context: SyncContext, val contextId: Long) {
    val subscriptions = LinkedHashMap<Scope, SyncScopeSubscription>()

    val localIndex: Long get() = contextId

    val scopeRegistry: SyncContext get() = context

    val client: ScopeCache get() = this

    /** The subscription of [scope], made and started on first use. */
    fun getOrCreate(scope: Scope, fromRelativeTime: Long): SyncScopeSubscription = synchronized(subscriptions) {
        subscriptions.getOrPut(scope) {
            val subscription = SyncScopeSubscription(this, scope, fromRelativeTime)
            val listener = ClientSyncListener(subscription, ralveNor.webSocketManager)
            ralveNor.pendingSessions[subscription] = listener
            listener.activate()
            subscription
        }
    }

    fun unsubscribe(subscription: SyncScopeSubscription): Boolean = ralveNor.removeSession(subscription)

    /** The subscriptions by scope, as RepositoryProvider detaches them (listener.handle, source.unsubscribe). */
    val listeners: MutableMap<Scope, SyncScopeSubscription> get() = subscriptions

    val source: ScopeCache get() = this
}

/**
 * Finds the relation paths between a scope's relation target and the context's origin table. A
 * relation that names the tables its rows reach the context through (a pattern list: addFilterValue,
 * a column list) follows them, and from the last one named on as that table's own relation in the
 * scope does; otherwise the shortest paths over the foreign keys, walked in either direction, each
 * table at most once per path (every path up to six steps with ResolvePathsType.ALL).
 */
class PathFinder(val graph: SchemaRegistry, val context: SyncContext) {
    fun expandEdge(scope: Scope, relation: Relation, visited: Set<DatabaseEntity>, depth: Int): List<List<RelationPath>> {
        val start = graph.getTable(relation.targetEntity)
        val named = relation.paths.filterIsInstance<RelationPatternList>().filter { it.isNotEmpty() }
        val walked = if (named.isNotEmpty() && depth < 8) named.flatMap { follow(scope, start, it, visited + start, depth) }
            else walk(start, visited + start, relation.resolvePathsType == ResolvePathsType.ALL)
        // Walked from the relation's table to the origin; PathProcessor turns them around (reverseAll).
        return walked.map { it.reversed().map { step -> step.reversed() } }
    }

    /** The paths (walked towards the origin) that go from [start] through the tables of [patterns] in turn. */
    private fun follow(scope: Scope, start: DatabaseEntity, patterns: RelationPatternList, visited: Set<DatabaseEntity>, depth: Int): List<List<RelationPath>> {
        val origin = graph.getTable(context.originTable)
        val steps = ArrayList<RelationPath>()
        var current = start
        for (pattern in patterns) {
            val step = pattern.findRelation(current)
            steps += step
            current = step.source
        }
        if (current == origin) return listOf(steps)
        val next = scope.relations.firstOrNull { graph.getTable(it.targetEntity) == current }
        val rest = if (next != null) expandEdge(scope, next, visited + current, depth + 1).map { path -> path.reversed().map { it.reversed() } }
            else walk(current, visited + current, false)
        return rest.map { steps + it }
    }

    private fun walk(start: DatabaseEntity, visited: Set<DatabaseEntity>, all: Boolean): List<List<RelationPath>> {
        val origin = graph.getTable(context.originTable)
        if (start == origin) return listOf(emptyList())
        val result = ArrayList<List<RelationPath>>()
        fun walk(entity: DatabaseEntity, path: List<RelationPath>, seen: Set<DatabaseEntity>, limit: Int) {
            if (path.size >= limit) return
            val steps = entity.relations.map { RelationPath(it) } +
                graph.tableList.flatMap { other -> other.relations.filter { it.to == entity }.map { RelationPath(it, true) } }
            for (step in steps) {
                val next = step.source
                val extended = path + step
                // The origin ends a path even from a relation that starts at it (the context's own table's paths).
                if (next == origin) result += extended else if (next !in seen) walk(next, extended, seen + next, limit)
            }
        }
        if (all) walk(start, emptyList(), visited, 6)
        // The shortest paths: the walk grows one step at a time until some path reaches the origin.
        else for (limit in 1..6) {
            walk(start, emptyList(), visited, limit)
            if (result.isNotEmpty()) break
        }
        return result.sortedBy { it.size }
    }
}

/** A scope, as GraphQueryBuilder names it. */
typealias CacheStore = Scope
