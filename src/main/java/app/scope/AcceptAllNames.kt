/*
 * A name filter that accepts every Name it receives.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.name.Name

object AcceptAllNames : (Name) -> Boolean {
    override fun invoke(name: Name) = true
}
