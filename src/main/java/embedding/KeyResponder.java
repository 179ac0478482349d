/*
 * Handles one key event and reports through the shared callback whether it was handled.
 */
package embedding;

import android.view.KeyEvent;

public interface KeyResponder {
    void handleKeyEvent(KeyEvent keyEvent, keyevents.KeyCallback callback);
}
