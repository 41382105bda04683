/*
 * Kind 0 returns a LiveData argument unchanged, and every other kind throws
 * IllegalArgumentException.
 */
package app.pos.ui

import androidx.lifecycle.LiveData

class ConfigMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
         0 -> (p1 as LiveData<*>)
         1 -> throw IllegalArgumentException("kind")
        else -> throw IllegalArgumentException("kind")
    }
}
