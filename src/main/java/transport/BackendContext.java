/*
 * Immutable pair of an Android Context and a BackendClock, both stored as given.
 */
package transport;

import android.content.Context;

public final class BackendContext {
    public final Context context;
    public final BackendClock clock;

    public BackendContext(Context context, BackendClock clock) {
        this.context = context;
        this.clock = clock;
    }
}
