/*
 * A settable future whose from() mirrors another ListenableFuture, taking on its result, failure
 * or cancellation.
 */
package futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureChain extends AbstractFuture implements listenable.ListenableResult {
    public static FutureChain from(ListenableFuture future) {
        FutureChain chain = new FutureChain();
        chain.setFuture(future);
        return chain;
    }
}
