/*
 * Abstract class with no members; ReceiverRelay's constructor takes one as a parameter.
 */
package app.update;

public abstract class PlayCoreMarker {
}
