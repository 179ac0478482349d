/*
 * Holds a renderer, its outputs and a single-thread executor that serves as the GL thread, so
 * submitted tasks run one at a time and in order; the constructor queues the renderer's first task
 * before any other.
 */
package processing;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public class GlSurfaceProcessor {
    public final AtomicBoolean released = new AtomicBoolean();
    public final GlRenderer renderer = new GlRenderer();
    public final List outputs = new ArrayList();
    public final ExecutorService glExecutor = Executors.newSingleThreadExecutor();

    public GlSurfaceProcessor() {
        this.glExecutor.execute(new app.livetask.TaskRunnable(0, this.renderer, null));
    }

    public void runSafely(Runnable task, Runnable onFailure) {
        try {
            this.glExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }
}
