/*
 * checkState takes the message first and throws IllegalStateException when ok is false.
 */
package util;

public final class Checks {
    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
