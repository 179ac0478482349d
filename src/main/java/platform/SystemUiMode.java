/*
 * Parses the four system UI mode wire names by exact, case-sensitive match against each constant's
 * string; fromValue never throws, and a null argument also falls through to the default.
 */
package platform;

public enum SystemUiMode {
    LEAN_BACK("SystemUiMode.leanBack"),
    IMMERSIVE("SystemUiMode.immersive"),
    IMMERSIVE_STICKY("SystemUiMode.immersiveSticky"),
    EDGE_TO_EDGE("SystemUiMode.edgeToEdge");

    private final String value;

    SystemUiMode(String value) {
        this.value = value;
    }

    // An unknown mode acts as edge-to-edge.
    public static SystemUiMode fromValue(String value) {
        for (SystemUiMode mode : values()) {
            if (mode.value.equals(value)) {
                return mode;
            }
        }
        return EDGE_TO_EDGE;
    }
}
