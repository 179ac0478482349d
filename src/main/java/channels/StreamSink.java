/*
 * Receives stream events to send to the listening side.
 */
package channels;

public interface StreamSink {
    void success(Object event);
}
