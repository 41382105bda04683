package app.sync

import app.sync2.RecordData

/**
 * Records that do not link to each other compare equal.
 */
class CompareByKeys(private val firstKey: String,
                    private val secondKey: String) : (RecordData, RecordData) -> Int {
    override fun invoke(x: RecordData, y: RecordData): Int {
        // A missing first key on either side makes the pair equal.
        val xValue = x.values[firstKey]?.value ?: return 0
        val yValue = y.values[firstKey]?.value ?: return 0
        val xValue2 = x.values[secondKey]
        val yValue2 = y.values[secondKey]

        // A record whose second key holds the other's first key sorts after it.
        return when {
            xValue2?.value == yValue -> 1
            yValue2?.value == xValue -> -1
            else -> 0
        }
    }
}
