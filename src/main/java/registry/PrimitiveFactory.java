/*
 * Holds the key class under which the registry files this factory.
 */
package registry;

public final class PrimitiveFactory {
    public final Class keyClass;

    public PrimitiveFactory(Class keyClass) {
        this.keyClass = keyClass;
    }
}
