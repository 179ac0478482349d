/*
 * Keeps two maps keyed by channel name: one for handlers on this side and one for the Dart side.
 * send delivers to the Dart handler, and sendFromDart delivers to this side's handler. A later
 * handler for the same name replaces the earlier one. When no handler is registered, a given reply
 * receives null, which the call codecs treat as not implemented; without a reply the message is
 * dropped.
 */
package dart;

import java.util.HashMap;

import channels.Messenger;
import channels.ReplyHandler;

/** STAND-IN for the engine that runs the Dart side: passes each message to the other side's handler, or answers null. */
public final class DartMessenger implements Messenger {
    public final HashMap platformHandlers = new HashMap();
    private final HashMap dartHandlers = new HashMap();

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        this.platformHandlers.put(channel, handler);
    }

    public void setDartHandler(String channel, MessageHandler handler) {
        this.dartHandlers.put(channel, handler);
    }

    @Override
    public void send(String channel, byte[] message, ReplyHandler reply) {
        deliver(this.dartHandlers, channel, message, reply);
    }

    public void sendFromDart(String channel, byte[] message, ReplyHandler reply) {
        deliver(this.platformHandlers, channel, message, reply);
    }

    private static void deliver(HashMap handlers, String channel, byte[] message, ReplyHandler reply) {
        MessageHandler handler = (MessageHandler) handlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, reply);
        } else if (reply != null) {
            reply.onComplete(null);
        }
    }
}
