/*
 * Shared result of key dispatch; onHandled overwrites handled, so the last call wins.
 */
package keyevents;

public final class KeyCallback {
    public boolean active;
    public Object payload;
    public boolean handled;

    public void onHandled(boolean handled) {
        this.handled = handled;
    }
}
