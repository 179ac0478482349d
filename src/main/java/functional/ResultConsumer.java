/*
 * Receives a single value.
 */
package functional;

public interface ResultConsumer {
    void accept(Object value);
}
