/*
 * An empty marker event; receivers react to its type alone.
 */
package be.welmelia.app.event;

public class RefreshDoneEvent {
}
