package app.pos

/** Kind 0 turns the restaurant EXISTS query's 0 or 1 into whether the restaurant is still stored. */
class RestaurantExistsMapper(private val kind: Int) : (Int) -> Boolean {
    override fun invoke(exists: Int): Boolean = exists > 0
}
