package app.reflect

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

/**
 * Bound function reference; the receiver must be a KotlinTypePreparator or invoke throws
 * ClassCastException.
 */
class TypePreparatorRef(p0: Int, p1: Any?, p2: Class<*>, p3: String, p4: String, p5: Int) :
    FunctionReferenceImpl(p0, p1, p2, p3, p4, p5), Function1<KotlinTypeMarker, Any?> {
    override fun invoke(p0: KotlinTypeMarker): Any? {
        return (receiver as KotlinTypePreparator).prepareType(p0)
    }
}
