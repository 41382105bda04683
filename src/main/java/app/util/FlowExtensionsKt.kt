package app.util

import app.serialization.b_2
import app.cache.P0_2
import app.cache.r0_2

// Returns this when its descriptor is already nullable, otherwise wraps it.
fun <T> b_2<T>.wrapIfNotNullable(): b_2<T> =
    if (this.descriptor.isNullable) this
    else r0_2<T>(this)

/**
 * Reads P0_2.a only for its side effect; the value is discarded.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun String.Companion.prepareStringCompanion() {
    P0_2.a
}
