/*
 * A two-argument callback that takes an Int and a String and does nothing.
 */
package app.pos.ui

class IgnoringPairHandler : Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) { }
}
