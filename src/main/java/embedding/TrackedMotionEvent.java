/*
 * Each instance takes the next id from a shared atomic counter, starting at 1.
 */
package embedding;

import java.util.concurrent.atomic.AtomicLong;

public final class TrackedMotionEvent {
    private static final AtomicLong NEXT_ID = new AtomicLong();

    public final long id = NEXT_ID.incrementAndGet();
}
