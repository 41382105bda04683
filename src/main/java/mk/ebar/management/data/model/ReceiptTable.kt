/*
 * Pairs a receipt with its table's name, group and floor to build short and full labels, and
 * treats virtual tables apart.
 */
package mk.ebar.management.data.model

data class ReceiptTable(
    val receipt: Receipt,
    val tableName: String,
    val tableGroup: String,
    val tableFloor: String,
    val virtual: Boolean,
) {

    /**
     * Virtual TO_GO and STAFF tables show the receipt number, and floor "0" is left out. For
     * example, floor "1", group "A" and name "5" give "1/ A 5".
     */
    fun getTableShortName() :String {
        return when {
            virtual && tableName == "TO_GO" -> {
                "$tableName #${receipt.receiptNum}"
            }
            virtual && tableName == "STAFF" -> {
                "$tableName #${receipt.receiptNum}"
            }
            tableFloor != "0" -> {
                "$tableFloor/ $tableGroup $tableName"
            }
            else -> {
                "$tableGroup $tableName"
            }
        }

    }
    val tableFullName: String get() {
        return when {
            virtual -> {
                tableName
            }
            else -> {
                "$tableFloor/ $tableGroup $tableName"
            }
        }

    }
}
