package app.relations

import app.query.graph.QueryBuilder
import app.query.graph.syncTable

/** Kind 1: the employee log scope of the app's restaurant sync context (app.pos.ServerSetupLambda). */
class RelationSetupLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        if (kind != 1) throw IllegalArgumentException("kind")
        (scope as QueryBuilder).syncTable("EmployeeLog", listOf("Restaurant"))
        return Unit
    }
}
