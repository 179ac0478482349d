/*
 * A Guava AsyncFunction narrowed to return a ListenableResult.
 */
package futures;

import com.google.common.util.concurrent.AsyncFunction;

public interface AsyncTransform extends AsyncFunction {
    @Override
    listenable.ListenableResult apply(Object input);
}
