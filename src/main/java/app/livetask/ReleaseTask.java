/*
 * Closes each deferred surface in list order when release is called; the list itself is kept, not
 * cleared.
 */
package app.livetask;

import java.util.List;

public final class ReleaseTask {
    public final List deferredSurfaces;

    public ReleaseTask(List deferredSurfaces) {
        this.deferredSurfaces = deferredSurfaces;
    }

    public void release() {
        for (Object surface : this.deferredSurfaces) {
            ((androidx.camera.core.impl.J_2) surface).close();
        }
    }
}
