/*
 * Returns a new list of the items sorted in descending role order by RoleComparator.
 */
package app.restaurant

class ListTransform : (List<RestaurantItem>) -> List<RestaurantItem> {
    override fun invoke(items: List<RestaurantItem>): List<RestaurantItem> {
        return items.sortedWith(RestaurantPickerViewModel.RoleComparator())
    }
}
