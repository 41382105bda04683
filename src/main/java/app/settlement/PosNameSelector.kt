package app.settlement

import mk.ebar.management.data.model.Pos

class PosNameSelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Kind 0 expects a Pos; other kinds are refused.
        return when (kind) {
            0 -> (value as Pos).localizedName

            else -> throw IllegalArgumentException("kind")
        }
    }
}
