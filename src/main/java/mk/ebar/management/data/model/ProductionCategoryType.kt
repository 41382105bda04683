package mk.ebar.management.data.model

/** ProductionCategory.type, stored as its ordinal (column default 0 = GOODS). */
enum class ProductionCategoryType {
    GOODS,
    CREDITS
}
