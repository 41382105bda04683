package app.customersearch

/**
 * What a search row offers: an address from the places lookup, or a saved customer.
 */
enum class CustomerType {
    ADDRESS,
    PRIVATE_CUSTOMER,
    BUSINESS_CUSTOMER
}
