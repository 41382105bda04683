package app.customersearch

/**
 * Row layouts of CustomerSearchAdapter.
 */
enum class ViewType {
    CUSTOMER,
    ADDRESS
}
