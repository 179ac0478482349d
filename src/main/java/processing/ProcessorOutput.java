/*
 * Wraps one Surface; close releases it, after which isValid is false.
 */
package processing;

import android.view.Surface;

public final class ProcessorOutput {
    public final Surface surface;

    public ProcessorOutput(Surface surface) {
        this.surface = surface;
    }

    public void close() {
        this.surface.release();
    }
}
