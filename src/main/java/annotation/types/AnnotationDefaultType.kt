/*
 * Supplies, on each call, the default type of the built-in class whose fully qualified name
 * matches the wrapped Java annotation descriptor.
 */
package annotation.types

import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class AnnotationDefaultType(
  val context: LazyJavaResolverContext,
  val annotationDescriptor: JavaAnnotationDescriptor
) : () -> SimpleType {
  /**
   * Nothing is cached, so every call repeats the lookup through the context's module built-ins.
   */
  override operator fun invoke(): SimpleType {
    return context
      .components
      .module
      .builtIns
      .getBuiltInClassByFqName(
        annotationDescriptor.fqName
      )
      .defaultType
  }
}
