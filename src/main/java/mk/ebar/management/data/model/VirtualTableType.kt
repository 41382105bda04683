/*
 * Lists virtual table kinds, each carrying its display text as tableName.
 */
package mk.ebar.management.data.model

enum class VirtualTableType(val tableName: String) {
    TO_GO("To Go"), STAFF("Staff"), CREDIT("Credit"), POS_TRANSFER("PoS > ")
}
