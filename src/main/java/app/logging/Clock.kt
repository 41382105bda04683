package app.logging

/**
 * The sync clock: System.nanoTime() plus this offset gives nanoseconds since the epoch, so that
 * (System.nanoTime() + offset) / 1000 is a microsecond time stamp comparable across devices.
 */
object Clock {
    @JvmField
    var nanoTimeOffset: Long = System.currentTimeMillis() * 1_000_000L - System.nanoTime()

    var offset: Long
        get() = nanoTimeOffset
        set(value) { nanoTimeOffset = value }
}
