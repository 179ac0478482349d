/*
 * Wraps one integer id; instances compare by identity, since equals is inherited.
 */
package platform;

public final class ConfigGeneration {
    public final int id;

    public ConfigGeneration(int id) {
        this.id = id;
    }
}
