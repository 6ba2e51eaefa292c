/*
 * A receiver value that can also expose the class descriptor behind it.
 */
package context.receivers;

import descriptors.ClassDescriptor;

public interface ClassDescriptorHolder extends ReceiverValue {
    ClassDescriptor getClassDescriptor();
}
