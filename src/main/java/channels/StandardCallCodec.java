/*
 * Encodes values through an Android Parcel, using writeValue and then marshall. Decoding reverses
 * this with unmarshall, then rewinds to position zero before readValue. Each call obtains its own
 * parcel and recycles it before returning.
 */
package channels;

import android.os.Parcel;

public final class StandardCallCodec implements CallCodec {
    public static final StandardCallCodec INSTANCE = new StandardCallCodec();

    @Override
    public byte[] encode(Object value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(value);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Override
    public Object decode(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        Object value = parcel.readValue(StandardCallCodec.class.getClassLoader());
        parcel.recycle();
        return value;
    }
}
