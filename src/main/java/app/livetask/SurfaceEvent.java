package app.livetask;

import android.view.Surface;

/** Code 0: the surface was used; code 1: the request was cancelled. */
public final class SurfaceEvent {
    public final int code;
    public final Surface surface;

    public SurfaceEvent(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
