/*
 * One-method interface whose implementers receive an untyped reply argument.
 */
package storage;

public interface StorageHook {
    void removeConfigGeneration(Object reply);
}
