/*
 * Tracks which keys are down as a map from scan code to key code, adding on key down and removing
 * on key up. It always reports the event as not handled.
 */
package embedding;

import android.view.KeyEvent;

import java.util.HashMap;

public final class EmbedderKeyResponder implements KeyResponder {
    public final HashMap pressedKeys = new HashMap();

    @Override
    public void handleKeyEvent(KeyEvent keyEvent, keyevents.KeyCallback callback) {
        Long scanCode = Long.valueOf(keyEvent.getScanCode());
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            this.pressedKeys.put(scanCode, Long.valueOf(keyEvent.getKeyCode()));
        } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            this.pressedKeys.remove(scanCode);
        }
        callback.onHandled(false);
    }
}
