/*
 * Sends bytes on a named channel and registers a handler for messages arriving on a channel name.
 */
package channels;

public interface Messenger {
    void send(String channel, byte[] message, ReplyHandler reply);

    void setMessageHandler(String channel, MessageHandler handler);

    interface MessageHandler {
        void onMessage(byte[] message, ReplyHandler reply);
    }
}
