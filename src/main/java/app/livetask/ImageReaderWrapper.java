/*
 * Holds an Android ImageReader so it can be passed where a U_2 is expected.
 */
package app.livetask;

import android.media.ImageReader;

public final class ImageReaderWrapper implements androidx.camera.core.impl.U_2 {
    public final ImageReader reader;

    public ImageReaderWrapper(ImageReader reader) {
        this.reader = reader;
    }
}
