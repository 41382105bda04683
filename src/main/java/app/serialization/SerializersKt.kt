/*
 * Finds a serializer for a KType within a module, or returns null. Types with and without type
 * arguments first try separate lookups split by nullability. On a miss, further lookups and the
 * module are tried, ending in a PolymorphicSerializer for the class when a check on it passes. A
 * result for a nullable type is wrapped before return.
 */
package app.serialization

import kotlin.reflect.KType
import app.serialization.j_2
import app.serialization.k_2
import app.cache.x0_2
import app.cache.y0_2

fun serializerOrNull(
    module: s7.a_2,
    type: KType,
    allowDefault: Boolean
): l7.b_2<*>? {
    val kc = y0_2.c(type)
    val nullable = type.isMarkedNullable
    val typeArgs = type.arguments.map {
        // A star projection has a null type, so requireNotNull throws IllegalArgumentException
        // here.
        requireNotNull(it.type) {
            "Star projections in type arguments are not allowed, but had ${it.type}"
        }
    }
    // try cache first
    var result: l7.b_2<*>? = if (typeArgs.isEmpty()) {
        if (x0_2.c(kc)) {
            s7.b_2.a(module, kc)
        }
        if (!nullable) j_2.a.get(kc) else j_2.b.get(kc)
    }
    else {
        if (!nullable) j_2.c.get(kc, typeArgs).getOrNull() else j_2.d.get(kc, typeArgs).getOrNull()
    }
    if (result != null) {
        return result
    }

    // slow path
    if (typeArgs.isEmpty()) {
        result = k_2.c(kc)
        if (result == null) {
            result = s7.b_2.a(module, kc)
                ?: if (x0_2.c(kc)) PolymorphicSerializer(kc) else null
        }
    } else {
        // If any type argument has no serializer, the whole lookup gives up and returns null.
        val args = k_2.d(module, typeArgs, allowDefault) ?: return null
        result = k_2.a(kc, args) {
            typeArgs[0].classifier
        }
        if (result == null) {
            result = module.d(kc, args)
                ?: if (x0_2.c(kc)) PolymorphicSerializer(kc) else null
        }
    }
    return when {
        nullable && result != null -> m7.a_2.a(result)
        else -> result
    }
}
