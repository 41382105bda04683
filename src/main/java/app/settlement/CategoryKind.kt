package app.settlement

/**
 * What a settlement revenue row groups by: the table (cash and POS) or the customer (invoice).
 */
enum class CategoryKind {
    TABLE,
    CUSTOMER
}
