/*
 * Serializer for values whose concrete class is chosen at runtime under baseClass. Its descriptor
 * is built from the serializer itself on first use.
 */
package app.serialization

import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import n7.g_2

public class PolymorphicSerializer<T: Any>(
    private val baseClass: KClass<T>
) : p7.b_2<T>() {

    override fun a(): KClass<T> = baseClass

    private val annotations: List<Annotation> = emptyList()

    /**
     * PUBLICATION lets concurrent first reads each build a descriptor, but only the first one
     * stored is kept.
     */
    private val descriptorLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildPolymorphicDescriptor(this)
    }
    public override val descriptor: g_2 by descriptorLazy

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"

}
