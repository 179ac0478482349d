/*
 * Turns a target bit mask into names joined by "|" in a fixed order: preview, then video, then
 * image. For 5 it gives "PREVIEW|IMAGE_CAPTURE", and bits above 4 are ignored.
 */
package util;

import java.util.ArrayList;

public final class TargetNames {
    // Bit 1 is the preview, 2 video capture, 4 image capture.
    public static String describe(int targets) {
        ArrayList names = new ArrayList();
        if ((targets & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((targets & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        return String.join("|", names);
    }
}
