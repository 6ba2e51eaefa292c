/*
 * Adds nothing to StatusCallback; implementers supply only onStatus(Status).
 */
package auth.internal;

public interface StatusListener extends StatusCallback {
}
