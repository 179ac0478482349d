/*
 * Completes a future with a value or with an exception.
 */
package completion;

public interface FutureCompleter {
    boolean set(Object value);

    boolean setException(Throwable throwable);
}
