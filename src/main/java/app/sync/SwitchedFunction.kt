package app.sync

import query.SelectQuery

internal class SwitchedFunction(
    val arg: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * kind is ignored; arg must be a ChangeTracker supplying the database.
     */
    override fun invoke(p1: Any?): Any? {
        val query = p1 as SelectQuery
        return query.build((arg as ChangeTracker).database)
    }
}
