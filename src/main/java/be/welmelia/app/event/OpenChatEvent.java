/*
 * An event carrying the id of the chat thread to open, fixed at construction.
 */
package be.welmelia.app.event;

public class OpenChatEvent {
    private final int threadId;

    public OpenChatEvent(int threadId) {
        this.threadId = threadId;
    }

    public int getThreadId() {
        return threadId;
    }
}
