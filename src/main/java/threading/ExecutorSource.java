/*
 * Hands out one shared TaskExecutor, created once when the class loads.
 */
package threading;

import scheduling.TaskExecutor;

public final class ExecutorSource {
    private static final TaskExecutor DEFAULT = new TaskExecutor();

    public static TaskExecutor defaultExecutor() {
        return DEFAULT;
    }
}
