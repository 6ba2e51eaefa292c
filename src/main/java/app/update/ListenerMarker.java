/*
 * Empty interface; it declares no methods and adds no behaviour.
 */
package app.update;

public interface ListenerMarker {
}
