/*
 * Runs block on the first row of items, or returns null without calling it when there is none.
 */
package app.db.jdbc

import app.collections.CollectionUtils3

suspend fun invokeSingleItem(items: DbRowSet, block: suspend (ResultRowReader) -> Any?): Any? {
    return CollectionUtils3.firstOrNull(items)?.let { block(it) }
}
