/*
 * Sends a message on its named channel after encoding it with its codec; the reply handler, which
 * may be null, goes to the messenger unchanged.
 */
package messaging;

public final class MessageChannel {
    public final channels.Messenger messenger;
    public final String name;
    public final channels.CallCodec codec;

    public MessageChannel(channels.Messenger messenger, String name, channels.CallCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, channels.ReplyHandler reply) {
        this.messenger.send(this.name, this.codec.encode(message), reply);
    }
}
