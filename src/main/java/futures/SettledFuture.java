package futures;

import com.google.common.util.concurrent.AbstractFuture;

/** Kind 1 fails with the Throwable in value; any other kind succeeds with value. */
public final class SettledFuture extends AbstractFuture implements listenable.ListenableResult {
    public static final SettledFuture EMPTY = new SettledFuture(0, null);

    public SettledFuture(int kind, Object value) {
        if (kind == 1) {
            setException((Throwable) value);
        } else {
            set(value);
        }
    }
}
