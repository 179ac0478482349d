// Stand-in for the camera library's "surface closed" exception, naming the deferred surface.
package androidx.camera.core.impl;

public class I_2 extends Exception {
    public final J_2 surface;

    public I_2(String message, J_2 surface) {
        super(message);
        this.surface = surface;
    }
}
