// Stand-in for the camera library's image-available listener.
package androidx.camera.core.impl;

public interface T_2 {
    void c(U_2 reader);
}
