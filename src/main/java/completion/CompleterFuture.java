/*
 * A Guava AbstractFuture that is also its own completer. of() passes it to the resolver's
 * startTask and keeps the returned label for the pending toString. If startTask throws, the future
 * fails at once with that exception. set and setException are made public here.
 */
package completion;

import com.google.common.util.concurrent.AbstractFuture;

/** A future that is its own completer: of() hands it to the resolver's startTask. */
public final class CompleterFuture extends AbstractFuture implements listenable.ListenableResult, FutureCompleter {
    private Object label;

    public static CompleterFuture of(FutureResolver resolver) {
        CompleterFuture future = new CompleterFuture();
        try {
            future.label = resolver.startTask(future);
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    protected String pendingToString() {
        return "tag=[" + this.label + "]";
    }
}
