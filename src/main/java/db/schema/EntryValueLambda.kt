/*
 * Wraps a map entry so a suspend call returns its value.
 */
package db.schema

private class EntryValueLambda(private val entry: Map.Entry<String, Int>) :
    suspend () -> Int {
    override suspend fun invoke(): Int {
        return entry.value
    }
}
