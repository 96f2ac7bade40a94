/*
 * An empty event whose class alone carries the meaning.
 */
package be.welmelia.app.event;

public class UpdateEvent {
}
