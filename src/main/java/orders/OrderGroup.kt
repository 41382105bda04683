package orders

/** The kitchen display's order groups: for the chef, in preparation, for the waiter, late (over 30 minutes), all of today. */
enum class OrderGroup { CHEF, PREPARING, WAITER, LATE, ALL }
