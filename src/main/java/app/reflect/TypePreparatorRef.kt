/*
 * A bound function reference that passes one type marker to prepareType of its receiver and
 * returns the result; the receiver must be a KotlinTypePreparator or the cast throws.
 */
package app.reflect

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

class TypePreparatorRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<KotlinTypeMarker, Any?> {
    override fun invoke(type: KotlinTypeMarker): Any? {
        return (receiver as KotlinTypePreparator).prepareType(type)
    }
}
