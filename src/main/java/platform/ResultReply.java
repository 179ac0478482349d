/*
 * Adapts a method-call result to a reply handler. success encodes a one-element list holding the
 * result, and error encodes a three-element list of code, message and details. notImplemented
 * replies null, which the receiving side reads as no answer.
 */
package platform;

import java.util.Arrays;
import java.util.Collections;

public final class ResultReply implements channels.CallResult {
    public final channels.CallCodec codec;
    public final channels.ReplyHandler reply;

    public ResultReply(channels.CallCodec codec, channels.ReplyHandler reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        this.reply.onComplete(this.codec.encode(Collections.singletonList(result)));
    }

    @Override
    public void error(String code, String message, Object details) {
        this.reply.onComplete(this.codec.encode(Arrays.asList(code, message, details)));
    }

    @Override
    public void notImplemented() {
        this.reply.onComplete(null);
    }
}
