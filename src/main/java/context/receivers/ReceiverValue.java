/*
 * The minimal contract for any receiver: it reports its Kotlin type.
 */
package context.receivers;

import types.KotlinType;

public interface ReceiverValue {
    KotlinType getType();
}
