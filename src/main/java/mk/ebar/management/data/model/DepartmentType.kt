/*
 * Department kinds, with ALL listed beside POS, PRODUCTION and OTHER.
 */
package mk.ebar.management.data.model

enum class DepartmentType {
    ALL,
    POS,
    PRODUCTION,
    OTHER
}
