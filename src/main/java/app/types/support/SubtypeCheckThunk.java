/*
 * Captures a type checker state, a type system context and two rigid types so a same-constructor
 * subtype check can run later. Invoke turns the subtype into an argument list through the context
 * and asks AbstractTypeChecker.INSTANCE whether it fits the supertype.
 */
package app.types.support;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;

public final class SubtypeCheckThunk implements Function0 {
    public final TypeCheckerState typeCheckerState;
    public final ClassicTypeSystemContext typeSystemContext;
    public final RigidTypeMarker subType;
    public final RigidTypeMarker superType;

    public SubtypeCheckThunk(TypeCheckerState typeCheckerState, ClassicTypeSystemContext typeSystemContext, RigidTypeMarker subType, RigidTypeMarker superType) {
        this.typeCheckerState = typeCheckerState;
        this.typeSystemContext = typeSystemContext;
        this.subType = subType;
        this.superType = superType;
    }

    @Override
    public final Object invoke() {
        // No result is stored, so every invoke runs the full check again.
        return AbstractTypeChecker.INSTANCE.isSubtypeForSameConstructor(this.typeCheckerState, typeSystemContext.asArgumentList(this.subType), this.superType);
    }
}
