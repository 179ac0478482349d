// Stand-in for the camera library's deferred surface: it only records that it was closed.
package androidx.camera.core.impl;

public class J_2 {
    public boolean closed;

    public void close() {
        this.closed = true;
    }
}
