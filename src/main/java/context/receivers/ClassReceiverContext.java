/*
 * A receiver context tied to a class descriptor that also carries data-flow information. The type
 * and the receiver value go to AbstractReceiverValue; the descriptor is kept here only for
 * toString.
 */
package context.receivers;

import dataflow.DataFlowInfo;

import descriptors.ClassDescriptor;

import kotlinjvm.Intrinsics;

import types.KotlinType;

public final class ClassReceiverContext extends AbstractReceiverValue implements ReceiverContext {
    private final ClassDescriptor classDescriptor;

    private final DataFlowInfo dataFlowInfo;

    public ClassReceiverContext(ClassDescriptor classDescriptor, KotlinType receiverType, DataFlowInfo dataFlowInfo, ReceiverValue receiverValue) {
        // Only the descriptor and the type are null-checked; dataFlowInfo may be null, and
        // getDataFlowInfo then returns null.
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        Intrinsics.checkNotNullParameter(receiverType, "receiverType");

        super(receiverType, receiverValue);

        this.classDescriptor = classDescriptor;
        this.dataFlowInfo = dataFlowInfo;
    }

    @Override
    public DataFlowInfo getDataFlowInfo() {
        return this.dataFlowInfo;
    }

    @Override
    public String toString() {
        // Prints the type first, as "T: Ctx { descriptor }", unlike DeclarationReceiverContext,
        // which leaves the type out.
        return getType() + ": Ctx { " + this.classDescriptor + " }";
    }
}
