/*
 * Single-method predicate usable wherever an (UnwrappedType) -> Boolean is expected; subclasses of
 * CapturedTypeConstructor also match, since the test uses is.
 */
package types

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * Matches types whose constructor is a CapturedTypeConstructor.
 */
object CapturedTypePredicate : (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean =
        type.constructor is CapturedTypeConstructor
}
