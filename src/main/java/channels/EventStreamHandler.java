/*
 * Called when the other side starts or stops listening to a stream.
 */
package channels;

public interface EventStreamHandler {
    void onListen(Object arguments, StreamSink sink);

    void onCancel(Object arguments);
}
