/*
 * Computes a Kotlin type for a module from an annotation lookup against the module's built-ins.
 * When that lookup gives nothing, it falls back to an error type, so callers always get a non-null
 * result.
 */
package annotation.types

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

object AnnotationTargetTypeProvider : Function1<ModuleDescriptor, KotlinType> {
  override fun invoke(module: ModuleDescriptor): KotlinType {
    // Combines JavaAnnotationMapper.c with the built-ins result for StandardNames.FqNames.u, and
    // the outcome may be null.
    val targetAnnotation =
      DescriptorResolverUtils.b(
        JavaAnnotationMapper.c,
        module.builtIns
          .j(
            StandardNames.FqNames.u
          )
      )

    // When the lookup gives null, the type comes from ErrorUtils.c with kind
    // UNMAPPED_ANNOTATION_TARGET_TYPE instead.
    return targetAnnotation?.type
      ?: ErrorUtils.c(
        ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE
      )
  }
}
