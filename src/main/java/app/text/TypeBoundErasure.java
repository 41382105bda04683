/*
 * Computes, when invoked, the erased upper bound of one Java type parameter. It builds new
 * attributes from the given ones, first adding the default type of the type constructor's
 * classifier, then the Java type's raw flag. It passes those attributes with the parameter to the
 * eraser held in the resolver's field d.
 */
package app.text;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;

// Erases the type parameter's upper bound, using attributes adjusted for the
// classifier's default type and whether the Java type is raw.
public final class TypeBoundErasure implements Function0 {
    public final JavaTypeResolver resolver;
    public final TypeParameterDescriptor typeParameter;
    public final JavaTypeAttributes attributes;
    public final TypeConstructor typeConstructor;
    public final JavaClassifierType javaType;

    public TypeBoundErasure(JavaTypeResolver resolver, TypeParameterDescriptor typeParameter, JavaTypeAttributes attributes,
            TypeConstructor typeConstructor, JavaClassifierType javaType) {
        this.resolver = resolver;
        this.typeParameter = typeParameter;
        this.attributes = attributes;
        this.typeConstructor = typeConstructor;
        this.javaType = javaType;
    }

    @Override
    public final Object invoke() {
        TypeParameterUpperBoundEraser eraser = this.resolver.d;
        ClassifierDescriptor declarationDescriptor = this.typeConstructor.getDeclarationDescriptor();
        // When the type constructor has no declaration descriptor, null goes in place of a default
        // type instead of failing.
        SimpleType erasedType = declarationDescriptor != null ? declarationDescriptor.getDefaultType() : null;
        // The calls are nested: the inner one supplies the default type, and the outer one adds
        // the Java type's raw flag on top of the inner result.
        JavaTypeAttributes candidateTypeAttr = JavaTypeAttributes.e(JavaTypeAttributes.e(this.attributes, null, false, null, erasedType, 31), null, javaType.isRaw(), null, null, 59);
        return eraser.b(this.typeParameter, candidateTypeAttr);
    }
}
