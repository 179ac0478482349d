/*
 * Guards for GL code: one throws when an init flag differs from the expected state, the other when
 * called off the given thread.
 */
package gl;

public final class GlChecks {
    public static void checkInitState(boolean actual, boolean expected) {
        if (actual != expected) {
            throw new IllegalStateException("Wrong GL init state");
        }
    }

    public static void checkThread(Thread thread) {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Not on the GL thread");
        }
    }
}
