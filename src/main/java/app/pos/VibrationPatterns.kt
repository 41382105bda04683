package app.pos

/**
 * Vibration patterns (off, on, off, on... in ms) of the order-status notifications, one per status,
 * so that staff can tell them apart without looking.
 */
object VibrationPatterns {
    val DEFAULT = longArrayOf(0, 300)
    val NEW_ORDER = longArrayOf(0, 400, 200, 400, 200, 400)
    val PREPARING = longArrayOf(0, 200)
    val PREPARING_ALERT = longArrayOf(0, 200, 100, 200)
    val READY = longArrayOf(0, 800, 300, 800)
    val READY_ALERT = longArrayOf(0, 800, 300, 800, 300, 800)
    val CANCELED = longArrayOf(0, 1000)
}
