/*
 * Holds the activity and executor used at camera startup; initialize wraps a kind-0 TaskDispatcher
 * over this runtime in a CompleterFuture, and InitTask later fills cameraIds.
 */
package app.livetask;

import java.util.concurrent.Executor;

public final class CameraRuntime {
    public final embedding.HostActivity activity;
    public final Executor executor;
    public String[] cameraIds;

    public CameraRuntime(embedding.HostActivity activity, Executor executor) {
        this.activity = activity;
        this.executor = executor;
    }

    public listenable.ListenableResult initialize() {
        return completion.CompleterFuture.of(new TaskDispatcher(0, this, this.activity));
    }
}
