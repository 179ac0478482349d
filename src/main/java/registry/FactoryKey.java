/*
 * Map key pairing a key class with a primitive class. equals and hashCode use both, so two keys
 * built from the same pair find the same entry. toString gives, for example, "String with
 * primitive type: PrimitiveType".
 */
package registry;

public final class FactoryKey {
    public final Class keyClass;
    public final Class primitiveClass;

    public FactoryKey(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FactoryKey && ((FactoryKey) o).keyClass.equals(this.keyClass) && ((FactoryKey) o).primitiveClass.equals(this.primitiveClass);
    }

    @Override
    public int hashCode() {
        return 31 * this.keyClass.hashCode() + this.primitiveClass.hashCode();
    }

    @Override
    public String toString() {
        return this.keyClass.getSimpleName() + " with primitive type: " + this.primitiveClass.getSimpleName();
    }
}
