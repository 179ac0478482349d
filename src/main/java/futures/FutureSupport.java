/*
 * immediate returns a future that has already succeeded. transformAsync runs the transform on the
 * executor once the input succeeds and wraps the Guava result in a FutureChain.
 */
package futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureSupport {
    public static SettledFuture immediate(Object value) {
        return new SettledFuture(0, value);
    }

    public static FutureChain transformAsync(ListenableFuture input, AsyncTransform transform, Executor executor) {
        return FutureChain.from(Futures.transformAsync(input, transform, executor));
    }
}
