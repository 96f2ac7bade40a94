/*
 * An empty event; its type alone is the signal, with no data attached.
 */
package be.welmelia.app.event;

public class FilterEvent {
}
