/*
 * Supplies the item_count string, resolved through the view model's model.
 */
package app.receipt3

class ResourceStringProvider(val fragment: ReceiptsViewModel2, ) : () -> String {

    override operator fun invoke(): String {
        return fragment.model.getString(mk.ebar.management.R.string.item_count)
    }
}
