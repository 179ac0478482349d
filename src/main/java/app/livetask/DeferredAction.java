package app.livetask;

/** Kind 7 closes the ProcessorOutput in o. */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object o;

    public DeferredAction(int kind, Object o) {
        this.kind = kind;
        this.o = o;
    }

    @Override
    public void run() {
        ((processing.ProcessorOutput) this.o).close();
    }
}
