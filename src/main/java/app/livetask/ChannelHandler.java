/*
 * Routes channel calls by kind. Kind 25 records the text input client id from TextInput.setClient.
 * Kind 20 applies SystemChrome calls to the activity window, either as decor view visibility flags
 * or as bar colours. Any other call answers not implemented. A handled call replies success with
 * null, and an exception thrown while reading arguments becomes an error reply carrying the
 * exception text. handleText sends the given text to the client recorded by setClient as an
 * editing state with the caret at its end.
 */
package app.livetask;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import ui.SystemChromeStyle;

/**
 * Kind 20 answers "flutter/platform" and kind 25 "flutter/textinput" for the PlatformHandler in
 * delegate; kinds 21 and 18 answer every call as not implemented; kind 12 holds the key event channel.
 */
public final class ChannelHandler implements channels.CallHandler, androidx.camera.core.impl.U_2 {
    // Layout flags that every mode keeps, then with both bars hidden.
    private static final int LAYOUT = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    /**
     * HIDDEN adds the hide-navigation and fullscreen bits to the layout bits, so both bars start
     * hidden while content still lays out behind them.
     */
    private static final int HIDDEN = LAYOUT | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
    // Per SystemUiMode, in its order: lean back, immersive, immersive sticky, edge to edge.
    private static final int[] MODE_FLAGS = {HIDDEN, HIDDEN | View.SYSTEM_UI_FLAG_IMMERSIVE, HIDDEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, LAYOUT};

    public final int kind;
    public final Object delegate;

    public ChannelHandler(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onMethodCall(channels.ChannelCall call, channels.CallResult result) {
        PlatformHandler handler = (PlatformHandler) this.delegate;
        try {
            // Only the first element of the setClient argument array, the client id, is stored in
            // extraData; the rest of the array is not read.
            if (this.kind == 25 && call.method.equals("TextInput.setClient")) {
                handler.extraData = ((JSONArray) call.arguments).get(0);
            } else if (this.kind != 20 || !applySystemChrome(handler, ((Activity) handler.extraData).getWindow(), call)) {
                result.notImplemented();
                return;
            }
        } catch (Exception e) {
            // Malformed arguments, the JSON errors that the parse methods rethrow among them.
            result.error("error", e.toString(), null);
            return;
        }
        // Reached only after setClient was stored or a SystemChrome call was applied.
        result.success(null);
    }

    /**
     * Returns true once it has applied one of the three SystemChrome methods, and false for any
     * other method, leaving the reply to the caller.
     */
    private static boolean applySystemChrome(PlatformHandler handler, Window window, channels.ChannelCall call) {
        View decorView = window.getDecorView();
        switch (call.method) {
            case "SystemChrome.setEnabledSystemUIOverlays": {
                ArrayList overlays = PlatformHandler.parseSystemUiOverlays(handler, (JSONArray) call.arguments);
                // Each listed overlay shows its bar again.
                int flags = HIDDEN;
                // Example: with only TOP_OVERLAYS listed, SYSTEM_UI_FLAG_FULLSCREEN is cleared, so
                // the status bar shows while the navigation bar stays hidden.
                if (overlays.contains(platform.SystemUiOverlay.TOP_OVERLAYS)) {
                    flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
                }
                if (overlays.contains(platform.SystemUiOverlay.BOTTOM_OVERLAYS)) {
                    flags &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                }
                decorView.setSystemUiVisibility(flags);
                return true;
            }
            case "SystemChrome.setEnabledSystemUIMode":
                // The mode's ordinal indexes MODE_FLAGS, so the table order must match the order
                // of the SystemUiMode constants.
                decorView.setSystemUiVisibility(MODE_FLAGS[PlatformHandler.parseSystemUiMode(handler, (String) call.arguments).ordinal()]);
                return true;
            case "SystemChrome.setSystemUIOverlayStyle": {
                SystemChromeStyle style = PlatformHandler.parseSystemUiOverlayStyle(handler, (JSONObject) call.arguments);
                // A null colour leaves that bar's colour as it is.
                if (style.statusBarColor != null) {
                    window.setStatusBarColor(style.statusBarColor.intValue());
                }
                if (style.navigationBarColor != null) {
                    window.setNavigationBarColor(style.navigationBarColor.intValue());
                }
                if (style.navigationBarDividerColor != null) {
                    window.setNavigationBarDividerColor(style.navigationBarDividerColor.intValue());
                }
                return true;
            }
            default:
                return false;
        }
    }

    public void handleText(String text) {
        PlatformHandler handler = (PlatformHandler) this.delegate;
        // extraData holds the client id from TextInput.setClient.
        if (handler.extraData != null) {
            ((channels.CallChannel) handler.map).invokeMethod("TextInputClient.updateEditingState",
                    Arrays.asList(handler.extraData, PlatformHandler.buildEditingState(text, text.length(), text.length(), -1, -1)));
        }
    }
}
