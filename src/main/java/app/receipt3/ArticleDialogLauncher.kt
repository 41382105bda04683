/*
 * Builds the article menu dialog for a table from the launcher's fields and the signed-in profile,
 * ties it to the host and shows it.
 */
package app.receipt3

/** Opens the article selection on a table for an employee, with the customer and invoice type of the new receipt. */
class ArticleDialogLauncher(
    private val restaurantTableId: Long,
    private val employeeId: Long?,
    private val komitentId: Long?,
    private val customerId: Long?,
    private val invoiceType: mk.ebar.management.data.model.ReceiptInvoiceType?,
    private val fragment: app.ui.FragmentHost
) : (mk.ebar.management.data.model.EmployeeProfile?) -> Unit {
    override fun invoke(result: mk.ebar.management.data.model.EmployeeProfile?) {
        val dialog = pos.ui.PosMenuFragment()
        dialog.arguments = android.os.Bundle().apply {
            putLong("restaurant_table_id", restaurantTableId)
            // An explicit employeeId wins, then the signed-in profile's userId; with both null (no
            // profile) the dialog gets 0.
            putLong("employee_id", employeeId ?: result?.profile?.userId ?: 0L)
            putLong("komitent_id", komitentId ?: 0L)
            putLong("customer_id", customerId ?: 0L)
            // With no invoice type the key is left out of the arguments entirely.
            invoiceType?.let { putString("invoice_type", it.name) }
        }
        // The dialog is tied to the host before it is shown.
        app.ui.LifecycleBinder.bindFragment(dialog, fragment)
        dialog.show(fragment.childFragmentManager, "select_article_dialog")
    }
}
