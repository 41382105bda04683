/*
 * Holds the suspended state of SqliteSchemaManager.createTableSql between resumptions. Its fields
 * keep that function's working values, and each resume calls createTableSql again with this
 * object.
 */
package db.schema

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendInvokeContinuation(
    @JvmField val outer: SqliteSchemaManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var owner: SqliteSchemaManager? = null
    @JvmField
    var iterator: Table? = null
    @JvmField
    var state: Any? = null
    @JvmField
    var entries: Iterator<*>? = null
    @JvmField
    var builder: StringBuilder? = null
    @JvmField
    var index: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var labelFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of labelFlags, then re-enters with null and false for the other
        // arguments.
        labelFlags = labelFlags or Int.MIN_VALUE
        return SqliteSchemaManager.createTableSql(outer, null, false, this)
    }
}
