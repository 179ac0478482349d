/*
 * Sends each event on the stream's channel as a one-element success envelope in the standard
 * codec, expecting no reply.
 */
package channels;

import java.util.Collections;

public final class ChannelStreamSink implements StreamSink {
    public final EventStream stream;

    public ChannelStreamSink(EventStream stream) {
        this.stream = stream;
    }

    @Override
    public void success(Object event) {
        this.stream.messenger.send(this.stream.name, StandardCallCodec.INSTANCE.encode(Collections.singletonList(event)), null);
    }
}
