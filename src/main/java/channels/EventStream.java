/*
 * Event channel. Once setHandler registers it, a listen message hands the handler a sink that
 * sends on this channel, and a cancel message calls onCancel; both then reply with success. Any
 * other method replies not implemented. Every message here uses the standard codec.
 */
package channels;

import java.util.List;

public final class EventStream implements Messenger.MessageHandler {
    public final Messenger messenger;
    public final String name;
    public EventStreamHandler handler;

    public EventStream(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setHandler(EventStreamHandler handler) {
        this.handler = handler;
        this.messenger.setMessageHandler(this.name, this);
    }

    @Override
    public void onMessage(byte[] message, ReplyHandler reply) {
        List call = (List) StandardCallCodec.INSTANCE.decode(message);
        platform.ResultReply result = new platform.ResultReply(StandardCallCodec.INSTANCE, reply);
        if (call.get(0).equals("listen")) {
            this.handler.onListen(call.get(1), new ChannelStreamSink(this));
        } else if (call.get(0).equals("cancel")) {
            this.handler.onCancel(call.get(1));
        } else {
            result.notImplemented();
            return;
        }
        result.success(null);
    }
}
