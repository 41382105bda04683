package app.production

/**
 * Kinds of the rows in the restaurant settings list, in the order the list shows them; the
 * ordinal is the row view type and the item id.
 */
enum class ParseErrors {
    BILLING,
    GENERAL_INFO,
    TAX_TYPES,
    DEVICE_SETTINGS
}
