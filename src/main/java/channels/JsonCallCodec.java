/*
 * Encodes values as UTF-8 JSON text and decodes such text back. Maps become objects with text
 * keys, collections become arrays, and any other value goes through JSONObject.wrap, so nested
 * maps and lists are converted all the way down. Decoding returns a top-level non-array value as
 * the tokener gives it. JSON errors in either direction are rethrown as IllegalArgumentException.
 */
package channels;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** A top-level array decodes to an ArrayList; nested values stay org.json values for the parse methods. */
public final class JsonCallCodec implements CallCodec {
    public static final JsonCallCodec INSTANCE = new JsonCallCodec();

    @Override
    public byte[] encode(Object value) {
        try {
            return toJson(value).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object toJson(Object value) throws JSONException {
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Object o : ((Map) value).entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // JSON names are text, so other keys (such as the keyboard's key codes) are written as text.
                object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection) value) {
                array.put(toJson(item));
            }
            return array;
        }
        return JSONObject.wrap(value);
    }

    @Override
    public Object decode(byte[] bytes) {
        // A null message decodes to null instead of failing.
        if (bytes == null) {
            return null;
        }
        try {
            Object value = new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
            if (!(value instanceof JSONArray)) {
                return value;
            }
            JSONArray array = (JSONArray) value;
            ArrayList list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                // isNull also matches JSONObject.NULL, so a JSON null element becomes a plain Java
                // null that callers can test directly.
                list.add(array.isNull(i) ? null : array.get(i));
            }
            return list;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
