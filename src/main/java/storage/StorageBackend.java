/*
 * Empty interface declaring no methods; it only marks implementing types.
 */
package storage;

public interface StorageBackend {
}
