/*
 * Declares no members, so it carries only what u7.a_2 itself supplies.
 */
package wearable.message;

public final class NoOpWearableCallbacks implements u7.a_2 {
}
