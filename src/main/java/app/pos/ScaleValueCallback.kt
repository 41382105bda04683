/*
 * Subscription callback that ignores its first four arguments and posts the fifth, a Float, to the
 * owning LiveData.
 */
package app.pos

internal class ScaleValueCallback(
    private val owner: ScaleWeightLiveData
) : (String, String, String, Long, Float) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String, p4: Long, p5: Float): Unit {
        owner.postValue(p5)
    }
}
