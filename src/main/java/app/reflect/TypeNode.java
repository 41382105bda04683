/*
 * Singly linked node that holds a KotlinType and a reference to the next TypeNode.
 */
package app.reflect;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TypeNode {
    public final KotlinType type;
    public final TypeNode next;

    public TypeNode(KotlinType type, TypeNode next) {
        this.type = type;
        this.next = next;
    }
}
