/*
 * Reports wall-clock time in milliseconds since the Unix epoch.
 */
package transport;

public final class BackendClock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
