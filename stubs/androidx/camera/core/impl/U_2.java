// Stand-in for the camera library's image reader type.
package androidx.camera.core.impl;

public interface U_2 {
}
