/*
 * Records the input class that the registry uses as the wrapper's key.
 */
package shared;

public final class WrapperSpec {
    private final Class inputClass;

    public WrapperSpec(Class inputClass) {
        this.inputClass = inputClass;
    }

    public Class inputClass() {
        return this.inputClass;
    }
}
