/*
 * Copies the builder's constructor and wrapper maps into new HashMaps, so registrations made on
 * the builder afterwards do not show in the snapshot.
 */
package registry;

import java.util.HashMap;

import app.livetask.PlatformHandler;

public final class RegistrySnapshot {
    public final HashMap constructors;
    public final HashMap wrappers;

    public RegistrySnapshot(PlatformHandler builder) {
        this.constructors = new HashMap((HashMap) builder.map);
        this.wrappers = new HashMap((HashMap) builder.extraData);
    }
}
