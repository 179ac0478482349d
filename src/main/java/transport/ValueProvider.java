/*
 * Supplier-style interface in which get returns an untyped value on demand.
 */
package transport;

public interface ValueProvider {
    Object get();
}
