package app.types.support;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;

/**
 * Holds the inputs for one subtype check so it runs only when invoke() is called. Nothing is
 * cached: every call converts subType again and queries the checker again.
 */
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
        AbstractTypeChecker checker = AbstractTypeChecker.INSTANCE;
        // The subtype is handed to the checker as its argument list, derived through the type
        // system context, together with the stored state and supertype.
        TypeArgumentListMarker marker = typeSystemContext.asArgumentList(this.subType);
        TypeCheckerState state = this.typeCheckerState;
        RigidTypeMarker superType = this.superType;
        return checker.isSubtypeForSameConstructor(state, marker, superType);
    }
}
