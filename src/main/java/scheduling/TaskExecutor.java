package scheduling;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs tasks on background threads, which end after a second idle. */
public final class TaskExecutor extends ThreadPoolExecutor {
    public TaskExecutor() {
        super(0, Integer.MAX_VALUE, 1L, TimeUnit.SECONDS, new SynchronousQueue());
    }
}
