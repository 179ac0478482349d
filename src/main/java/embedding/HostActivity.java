/*
 * On create, builds one DartMessenger and creates the platform handlers over it, keeping the text
 * input and scanner event handlers in fields. It sets up two key responders: one tracks pressed
 * keys, the other forwards key events on the JSON key event channel. The keyboard channel's
 * handler reaches the responder array through a SharedRef around a ValueHolder. Camera startup
 * begins last, and its future is kept in cameraFuture.
 */
package embedding;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import app.livetask.ChannelHandler;
import app.livetask.PlatformHandler;
import app.livetask.SharedRef;
import app.livetask.ValueHolder;

/** The start: binds every channel to the Dart side's messenger and starts the camera provider. */
public class HostActivity extends Activity {
    public dart.DartMessenger messenger;
    public PlatformHandler textInput;
    public PlatformHandler scannerEvents;
    public KeyResponder[] responders;
    public listenable.ListenableResult cameraFuture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.messenger = new dart.DartMessenger();
        new PlatformHandler(this.messenger, 20).extraData = this;
        new PlatformHandler(this.messenger, 21);
        new PlatformHandler(this.messenger, 22);
        this.textInput = new PlatformHandler(this.messenger, 25);
        new PlatformHandler(this.messenger, 24);
        new PlatformHandler(this.messenger, getPackageManager());
        this.scannerEvents = new PlatformHandler(this.messenger);
        this.responders = new KeyResponder[] {new EmbedderKeyResponder(),
                new PlatformHandler(new ChannelHandler(12, new messaging.MessageChannel(this.messenger, "flutter/keyevent", channels.JsonCallCodec.INSTANCE)))};
        new channels.CallChannel(this.messenger, "flutter/keyboard", channels.JsonCallCodec.INSTANCE, null)
                .setHandler(new PlatformHandler(new SharedRef(0, new ValueHolder(this.responders))));
        this.cameraFuture = new provider.CameraProvider().initialize(new app.livetask.CameraRuntime(this, threading.ExecutorSource.defaultExecutor()));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every responder is called with the same callback, and the result is whatever handled
        // holds once all have run; EmbedderKeyResponder always sets it to false.
        keyevents.KeyCallback callback = new keyevents.KeyCallback();
        for (KeyResponder responder : this.responders) {
            responder.handleKeyEvent(event, callback);
        }
        return callback.handled;
    }
}
