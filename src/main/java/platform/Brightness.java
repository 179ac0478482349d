/*
 * Maps the wire names "Brightness.light" and "Brightness.dark" to constants by exact,
 * case-sensitive match; fromValue throws IllegalArgumentException for any other string, null
 * included.
 */
package platform;

public enum Brightness {
    LIGHT("Brightness.light"),
    DARK("Brightness.dark");

    private final String value;

    Brightness(String value) {
        this.value = value;
    }

    public static Brightness fromValue(String value) {
        for (Brightness brightness : values()) {
            if (brightness.value.equals(value)) {
                return brightness;
            }
        }
        throw new IllegalArgumentException("No such Brightness: " + value);
    }
}
