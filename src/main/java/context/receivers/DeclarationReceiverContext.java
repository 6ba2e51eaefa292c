/*
 * A receiver context built on a general declaration rather than a class, carrying optional
 * data-flow information. It passes the type and the receiver value on to AbstractReceiverValue and
 * exposes the declaration through a getter.
 */
package context.receivers;

import dataflow.DataFlowInfo;

import descriptors.Declaration;

import kotlinjvm.Intrinsics;

import types.KotlinType;

public final class DeclarationReceiverContext extends AbstractReceiverValue implements ReceiverContext {
    private final Declaration declarationDescriptor;

    private final DataFlowInfo dataFlowInfo;

    public DeclarationReceiverContext(Declaration declarationDescriptor, KotlinType receiverType, DataFlowInfo dataFlowInfo, ReceiverValue receiverValue) {
        // The declaration and the type must be non-null; dataFlowInfo is stored unchecked and
        // receiverValue is passed on unchecked.
        Intrinsics.checkNotNullParameter(declarationDescriptor, "declarationDescriptor");
        Intrinsics.checkNotNullParameter(receiverType, "receiverType");

        super(receiverType, receiverValue);

        this.declarationDescriptor = declarationDescriptor;
        this.dataFlowInfo = dataFlowInfo;
    }

    @Override
    public DataFlowInfo getDataFlowInfo() {
        return this.dataFlowInfo;
    }

    public Declaration getDeclarationDescriptor() {
        return this.declarationDescriptor;
    }

    @Override
    public String toString() {
        // Shows only the declaration, as "Cxt { decl }", with no type.
        return "Cxt { " + getDeclarationDescriptor() + " }";
    }
}
