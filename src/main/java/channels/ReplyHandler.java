/*
 * Receives the reply to a sent message; the reply may be null.
 */
package channels;

public interface ReplyHandler {
    void onComplete(Object reply);
}
