package app.settlement

import mk.ebar.management.R

/**
 * What a settlement revenue row groups by: the table (cash and POS) or the customer (invoice, by
 * commissioner); labelRes names the grouping on the revenue row.
 */
enum class CategoryKind(@JvmField val labelRes: Int) {
    TABLE(R.string.tables),
    CUSTOMER(R.string.sub_title_commissioners)
}
