/*
 * Listener run once its future is done. Futures.getDone reads the result without blocking. A
 * success goes to onComplete, an execution failure passes its cause to onFailure, and a
 * cancellation passes the CancellationException itself. Running it before the future is done makes
 * getDone throw IllegalStateException.
 */
package futures;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CallbackListener implements Runnable {
    public final int kind;
    public final Future future;
    public final ResultCallback callback;

    public CallbackListener(int kind, Future future, ResultCallback callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = Futures.getDone(this.future);
        } catch (ExecutionException e) {
            this.callback.onFailure(e.getCause());
            return;
        } catch (CancellationException e) {
            this.callback.onFailure(e);
            return;
        }
        this.callback.onComplete(value);
    }
}
