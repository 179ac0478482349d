/*
 * Reads the camera id list from the CameraManager into the runtime, logs the time elapsed since
 * startMillis and completes the future with null. On failure it queues a fresh task on the same
 * executor with attempt one higher. That task shares the completer and the start time, so the
 * logged time covers every try.
 */
package app.livetask;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;

import java.util.concurrent.Executor;

public final class InitTask implements Runnable {
    public final CameraRuntime runtime;
    public final embedding.HostActivity activity;
    public final Executor executor;
    public final int attempt;
    public final completion.FutureCompleter completer;
    public final long startMillis;

    public InitTask(CameraRuntime runtime, embedding.HostActivity activity, Executor executor, int attempt, completion.FutureCompleter completer, long startMillis) {
        this.runtime = runtime;
        this.activity = activity;
        this.executor = executor;
        this.attempt = attempt;
        this.completer = completer;
        this.startMillis = startMillis;
    }

    @Override
    public void run() {
        try {
            this.runtime.cameraIds = ((CameraManager) this.activity.getSystemService(Context.CAMERA_SERVICE)).getCameraIdList();
            logging.CameraLog.debug("CameraX", "CameraX initialized in " + (SystemClock.elapsedRealtime() - this.startMillis) + " ms");
            this.completer.set(null);
        } catch (Exception e) {
            // Three attempts in all.
            if (this.attempt < 3) {
                this.executor.execute(new InitTask(this.runtime, this.activity, this.executor, this.attempt + 1, this.completer, this.startMillis));
            } else {
                // Only the exception from the last attempt is reported; earlier failures are
                // dropped.
                this.completer.setException(e);
            }
        }
    }
}
