package channels;

/**
 * Envelopes: a call is [method, arguments], a success [result], an error [code, message,
 * details]; not implemented is a null reply.
 */
public interface CallCodec {
    byte[] encode(Object value);

    Object decode(byte[] bytes);
}
