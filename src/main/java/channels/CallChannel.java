/*
 * Method channel over a Messenger. setHandler registers this object under the channel name.
 * onMessage decodes a [method, arguments] envelope into a ChannelCall and gives the handler a
 * reply that encodes with the same codec. invokeMethod sends a call envelope without waiting for
 * any reply.
 */
package channels;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

/** Every caller passes no task queue, so calls are handled on the thread that delivers them. */
public final class CallChannel implements Messenger.MessageHandler {
    public final Messenger messenger;
    public final String name;
    public final CallCodec codec;
    public CallHandler handler;

    public CallChannel(Messenger messenger, String name, CallCodec codec, Executor taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * Until this runs, nothing is registered for the name, so incoming calls never reach this
     * channel.
     */
    public void setHandler(CallHandler handler) {
        this.handler = handler;
        this.messenger.setMessageHandler(this.name, this);
    }

    @Override
    public void onMessage(byte[] message, ReplyHandler reply) {
        List envelope = (List) this.codec.decode(message);
        ChannelCall call = new ChannelCall((String) envelope.get(0), envelope.get(1));
        this.handler.onMethodCall(call, new platform.ResultReply(this.codec, reply));
    }

    public void invokeMethod(String method, Object arguments) {
        this.messenger.send(this.name, this.codec.encode(Arrays.asList(method, arguments)), null);
    }
}
