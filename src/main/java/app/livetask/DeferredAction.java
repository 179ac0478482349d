/*
 * Runnable that closes a processing output when run; run casts target to ProcessorOutput whatever
 * the kind.
 */
package app.livetask;

/** Kind 7 closes the ProcessorOutput in target. */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((processing.ProcessorOutput) this.target).close();
    }
}
