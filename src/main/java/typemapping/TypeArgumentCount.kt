package typemapping

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * Returns the size of the type's argument list, which is zero when empty.
 */
object TypeArgumentCount : Function1<ProtoBuf.Type, Int> {
    override fun invoke(type: ProtoBuf.Type) = type.argumentList.size
}
