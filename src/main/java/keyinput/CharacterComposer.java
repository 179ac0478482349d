/*
 * A code point with the combining-accent bit stores its accent and returns the accent itself. The
 * next nonzero code point is merged with that accent through getDeadChar when this yields a
 * character. The stored accent is cleared either way.
 */
package keyinput;

import android.view.KeyCharacterMap;

/** Composes a dead key's accent with the next character typed. */
public final class CharacterComposer {
    private int pendingAccent;

    public Character combine(int codePoint) {
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            this.pendingAccent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            return Character.valueOf((char) this.pendingAccent);
        }
        char character = (char) codePoint;
        if (this.pendingAccent != 0 && codePoint != 0) {
            int combined = KeyCharacterMap.getDeadChar(this.pendingAccent, codePoint);
            if (combined > 0) {
                character = (char) combined;
            }
            this.pendingAccent = 0;
        }
        return Character.valueOf(character);
    }
}
