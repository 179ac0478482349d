/*
 * Two dynamic ranges; isHdr is true only for HDR10.
 */
package app.livetask;

public enum DynamicRange {
    SDR,
    HDR10;

    public boolean isHdr() {
        return this == HDR10;
    }
}
