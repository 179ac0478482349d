/*
 * Decodes each message sent to the Dart side with its codec and adds it to received. It answers
 * through any reply handler given with the raw answer bytes, which stay null unless a test sets
 * them. Image readers passed to c go into the same list.
 */
package app.livetask;

import java.util.ArrayList;
import java.util.Arrays;

/** Plays the Dart side, and the camera library's image listener: records what reaches it. */
public final class Recorder implements channels.Messenger.MessageHandler, channels.ReplyHandler, androidx.camera.core.impl.T_2 {
    public final ArrayList received = new ArrayList();
    public final channels.CallCodec codec;
    public byte[] answer;
    public Object reply;

    public Recorder(channels.CallCodec codec) {
        this.codec = codec;
    }

    public Object call(dart.DartMessenger messenger, String channel, String method, Object arguments) {
        messenger.sendFromDart(channel, this.codec.encode(Arrays.asList(method, arguments)), this);
        // Returns the field as it stands when sendFromDart returns, so a reply delivered later is
        // missed and an earlier value may remain.
        return this.reply;
    }

    @Override
    public void onMessage(byte[] message, channels.ReplyHandler replyHandler) {
        this.received.add(this.codec.decode(message));
        if (replyHandler != null) {
            replyHandler.onComplete(this.answer);
        }
    }

    @Override
    public void onComplete(Object reply) {
        // A null reply, as from an unimplemented method, stays null instead of being decoded.
        this.reply = reply == null ? null : this.codec.decode((byte[]) reply);
    }

    @Override
    public void c(androidx.camera.core.impl.U_2 reader) {
        this.received.add(reader);
    }
}
