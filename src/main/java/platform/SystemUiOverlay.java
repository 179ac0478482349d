/*
 * Parses overlay wire names. Unlike the other enums, fromValue calls equals on the argument, so a
 * null name throws NullPointerException, and UNKNOWN's null value never matches.
 */
package platform;

public enum SystemUiOverlay {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom"),
    // Any other name: parseSystemUiOverlays skips it.
    UNKNOWN(null);

    private final String value;

    SystemUiOverlay(String value) {
        this.value = value;
    }

    public static SystemUiOverlay fromValue(String value) {
        for (SystemUiOverlay overlay : values()) {
            if (value.equals(overlay.value)) {
                return overlay;
            }
        }
        return UNKNOWN;
    }
}
