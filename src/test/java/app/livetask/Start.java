/*
 * Registers one fake camera and builds HostActivity under Robolectric, then plays three Dart-side
 * steps: it sets the status bar color, presses A and asks for the keyboard state, printing each
 * reply as Recorder decoded it. It then waits up to five seconds for camera start-up and prints
 * the camera ids. Nothing is asserted, so the run fails only if a call throws.
 */
package app.livetask;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraManager;
import android.view.KeyEvent;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The start, not a test: runs HostActivity under Robolectric, plays Dart-side calls and prints the answers. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        embedding.HostActivity activity = Robolectric.buildActivity(embedding.HostActivity.class).setup().get();
        Recorder dart = new Recorder(channels.JsonCallCodec.INSTANCE);
        System.out.println("setSystemUIOverlayStyle -> "
                + dart.call(activity.messenger, "flutter/platform", "SystemChrome.setSystemUIOverlayStyle", new JSONObject("{\"statusBarColor\": 255}")));
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, 0, 0, 30));
        System.out.println("key A down, getKeyboardState -> " + dart.call(activity.messenger, "flutter/keyboard", "getKeyboardState", null));
        // get throws TimeoutException after five seconds, or ExecutionException if camera start-up
        // failed.
        System.out.println("cameras -> " + Arrays.toString(((CameraRuntime) activity.cameraFuture.get(5, TimeUnit.SECONDS)).cameraIds));
    }
}
