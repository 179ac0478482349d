/*
 * Marker type for the Guava ListenableFuture values passed around this code.
 */
package listenable;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListenableResult extends ListenableFuture {
}
