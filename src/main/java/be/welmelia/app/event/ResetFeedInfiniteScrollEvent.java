/*
 * An empty marker event with no payload; only its type matters.
 */
package be.welmelia.app.event;

public class ResetFeedInfiniteScrollEvent {
}
