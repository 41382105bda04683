/*
 * Starts sync from a set-up and adds to set-ups: clauses on a TableSpec and relation scopes on a
 * ContextBuilder. runSetup builds the plan, then gives it to a RalveNorManager, which is
 * initialized and started.
 */
package app.query.graph

import app.database.SqliteQueryAdapter
import app.deviceid.RalveNorManager
import app.graph.path.RelationPatternList
import app.graph.path.TableRelationPattern
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

internal suspend fun runSetup(
    setup: RalveNorSetupBuilder,
    provider: SqliteQueryAdapter
): Any? {
    val work = SetupCoroutine(setup, provider)
    // runBlocking holds the calling thread until the plan is built, even though runSetup is itself
    // a suspend function.
    val scope = runBlocking(EmptyCoroutineContext) { work() }
    val manager = RalveNorManager(provider, scope, setup.authenticator, setup.debugTag)
    return manager.initialize().start()
}

/** Builds the sync plan of [setup] over [provider], then the manager, initialized and started. */
suspend fun setup(setup: RalveNorSetupBuilder, provider: SqliteQueryAdapter): RalveNorManager = runSetup(setup, provider) as RalveNorManager

fun addFilterValues(table: TableSpec, value: String) {
    table.clauses.add(RelationPatternList().apply {
        addColumns(value)
    })
}

fun addFilterValue(table: TableSpec, value: String) {
    table.clauses.add(RelationPatternList().apply {
        add(
            TableRelationPattern(
                value,
                null
            )
        )
    })
}

/**
 * The new QueryBuilder is already in scopeList when it is returned, so callers can go on setting
 * it up.
 */
fun ContextBuilder.addRelation(value: String): QueryBuilder {
    val builder = QueryBuilder(value)
    scopeList.add(builder)
    return builder
}
