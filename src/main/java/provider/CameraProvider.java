/*
 * initialize returns a CompleterFuture driven by this provider and the runtime; a failed runtime
 * init fails that future.
 */
package provider;

import app.livetask.CameraRuntime;
import app.livetask.TaskDispatcher;

public final class CameraProvider {
    public final Object lock = new Object();

    public completion.CompleterFuture initialize(CameraRuntime runtime) {
        return completion.CompleterFuture.of(new TaskDispatcher(this, runtime));
    }
}
