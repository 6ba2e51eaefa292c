/*
 * A receiver value that stands for a class, whose type is the class descriptor's default type.
 * Equality and hashing use only the descriptor, so two values built on the same descriptor match
 * as map keys even if their originalInstance differs.
 */
package context.receivers;

import descriptors.ClassDescriptor;

import kotlinjvm.Intrinsics;

import types.SimpleType;

public class ClassReceiverValue implements ReceiverValue, ClassDescriptorHolder {
    private final ClassDescriptor classDescriptor;
    private final ClassReceiverValue originalInstance;
    private final ClassDescriptor descriptor;

    public ClassReceiverValue(ClassDescriptor classDescriptor, ClassReceiverValue originalInstance) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");

        this.classDescriptor = classDescriptor;
        // A null originalInstance makes the value its own original.
        this.originalInstance = (originalInstance == null) ? this : originalInstance;

        this.descriptor = classDescriptor;
    }

    @Override
    public SimpleType getType() {
        SimpleType defaultType = this.classDescriptor.getDefaultType();
        // Throws if the descriptor reports no default type, so callers never receive null from
        // getType.
        Intrinsics.checkNotNullExpressionValue(defaultType, "classDescriptor.defaultType");
        return defaultType;
    }

    @Override
    public boolean equals(Object obj) {
        ClassDescriptor thisDescriptor = this.classDescriptor;

        ClassDescriptor otherDescriptor = null;
        // Any other kind of object leaves otherDescriptor null; the constructor rejects a null
        // descriptor, so the comparison then yields false.
        ClassReceiverValue classReceiverValue = obj instanceof ClassReceiverValue ? (ClassReceiverValue) obj : null;

        if (classReceiverValue != null) {
            otherDescriptor = classReceiverValue.classDescriptor;
        }

        return Intrinsics.areEqual(thisDescriptor, otherDescriptor);
    }

    @Override
    public int hashCode() {
        // Hashes the same descriptor that equals compares, which keeps hashCode consistent with
        // equals.
        return this.classDescriptor.hashCode();
    }

    @Override
    public String toString() {
        return "Class{" + getType() + "}";
    }

    @Override
    public final ClassDescriptor getClassDescriptor() {
        return this.classDescriptor;
    }
}
