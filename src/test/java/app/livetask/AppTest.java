/*
 * Builds HostActivity under Robolectric after registering two fake cameras, then acts as the Dart
 * side through the activity's messenger, with one Recorder per codec. Channel tests encode a
 * method call, send it as if from Dart and read the reply the Recorder decoded. Where the platform
 * must send to Dart, a Recorder is set as the Dart handler and its received list is checked. Later
 * tests construct TaskDispatcher, PlatformHandler and related classes directly, mostly with an
 * integer first argument that selects the behaviour, and check futures, surfaces, logs and maps.
 * Work queued on the main looper or a GL executor is flushed before each assertion that depends on
 * it.
 */
package app.livetask;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.impl.I_2;
import androidx.camera.core.impl.J_2;
import completion.CompleterFuture;
import embedding.TrackedMotionEvent;
import gl.InputFormat;
import processing.GlSurfaceProcessor;
import processing.ProcessorOutput;
import registry.PrimitiveFactory;
import shared.WrapperSpec;

import java.security.GeneralSecurityException;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

/** The channels through the running HostActivity, the Dart side played through its messenger; then the camera, storage and transport calls. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private embedding.HostActivity activity;
    private dart.DartMessenger messenger;
    private final Recorder json = new Recorder(channels.JsonCallCodec.INSTANCE);
    private final Recorder standard = new Recorder(channels.StandardCallCodec.INSTANCE);

    @Before
    public void start() {
        // The cameras are added before the activity is built, so its camera start-up finds ids "0"
        // and "1".
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(cameras).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        activity = Robolectric.buildActivity(embedding.HostActivity.class).setup().get();
        messenger = activity.messenger;
    }

    private Object platform(String method, Object arguments) {
        // Prefixes the method with "SystemChrome." and returns the decoded reply: for a failed
        // call, a list starting with "error"; when no reply came, null.
        return json.call(messenger, "flutter/platform", "SystemChrome." + method, arguments);
    }

    private boolean key(int action, int keyCode, int scanCode) {
        return activity.dispatchKeyEvent(new KeyEvent(0, 0, action, keyCode, 0, 0, 0, scanCode));
    }

    private Object keyboardState() {
        // The reply is a one-element list holding a JSON object that maps scan code to key code;
        // the test compares its string form.
        return ((List) json.call(messenger, "flutter/keyboard", "getKeyboardState", null)).get(0).toString();
    }

    @Test
    public void startResolvesCamera() throws Exception {
        // Ids come back in the order the cameras were added; the five-second limit turns a stuck
        // start-up into a TimeoutException.
        assertArrayEquals(new String[] {"0", "1"}, ((CameraRuntime) activity.cameraFuture.get(5, TimeUnit.SECONDS)).cameraIds);
    }

    @Test
    public void failingCameraInitEndsFuture() throws Exception {
        // An activity that was never created has no system services.
        try {
            // The init failure is carried by the future rather than thrown here, so get wraps the
            // IllegalStateException in an ExecutionException.
            new provider.CameraProvider().initialize(new CameraRuntime(new embedding.HostActivity(), threading.ExecutorSource.defaultExecutor())).get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }

    @Test
    public void systemChromeChangesWindow() throws Exception {
        platform("setSystemUIOverlayStyle", new JSONObject("{\"statusBarColor\": 255, \"systemNavigationBarColor\": 65280}"));
        assertEquals(255, activity.getWindow().getStatusBarColor());
        assertEquals(65280, activity.getWindow().getNavigationBarColor());
        View decorView = activity.getWindow().getDecorView();
        // Only the bottom overlay stays on and the unknown name is skipped. FULLSCREEN is
        // therefore set and HIDE_NAVIGATION is clear: the status bar is hidden and the navigation
        // bar is shown.
        platform("setEnabledSystemUIOverlays", new JSONArray("[\"SystemUiOverlay.bottom\", \"other\"]"));
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decorView.getSystemUiVisibility() & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
        platform("setEnabledSystemUIMode", "SystemUiMode.immersiveSticky");
        assertEquals(5894, decorView.getSystemUiVisibility());
        platform("setEnabledSystemUIMode", "other");
        assertEquals(1792, decorView.getSystemUiVisibility());
        // A color that is not a number fails the call, and the first item of the error reply is
        // the code "error".
        assertEquals("error", ((List) platform("setSystemUIOverlayStyle", new JSONObject("{\"statusBarColor\": \"red\"}"))).get(0));
        assertNull(platform("unknown", null));
    }

    // A dead key as a keyboard layout gives it: the grave accent marked as combining.
    static final class DeadGraveKey extends KeyEvent {
        DeadGraveKey() {
            super(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_GRAVE);
        }

        @Override
        public int getUnicodeChar(int metaState) {
            // The combining flag is OR-ed into the grave accent's code point; the E pressed next
            // then comes out as è.
            return '`' | KeyCharacterMap.COMBINING_ACCENT;
        }
    }

    @Test
    public void keyEventsReachDartSide() throws Exception {
        json.answer = "{\"handled\": true}".getBytes();
        messenger.setDartHandler("flutter/keyevent", json);
        // With Dart answering handled, dispatching the A press returns true.
        assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 30));
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, 30);
        activity.dispatchKeyEvent(new DeadGraveKey());
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 18);
        // ACTION_MULTIPLE is never sent to Dart and returns false. The four messages received are
        // A down, A up, the dead key and E.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2)));
        assertEquals(4, json.received.size());
        // keyCode 29 is KEYCODE_A; with no meta state, both codePoint and plainCodePoint are 97,
        // the code of 'a'.
        assertEquals("{\"keyCode\":29,\"character\":\"a\",\"keymap\":\"android\",\"plainCodePoint\":97,\"metaState\":0,\"flags\":0,\"source\":0,"
                + "\"type\":\"keydown\",\"deviceId\":0,\"codePoint\":97,\"scanCode\":30,\"repeatCount\":0}", json.received.get(0).toString());
        assertEquals("keyup", ((JSONObject) json.received.get(1)).get("type"));
        assertEquals("\u00e8", ((JSONObject) json.received.get(3)).get("character"));
    }

    @Test
    public void keyboardStateAnswersPressedKeys() {
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 30);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 48);
        // Each pressed key appears as scan code to key code: B is scan 48 with key code 30, and A
        // is scan 30 with key code 29.
        assertEquals("{\"48\":30,\"30\":29}", keyboardState());
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, 30);
        assertEquals("{\"48\":30}", keyboardState());
        assertNull(json.call(messenger, "flutter/keyboard", "other", null));
    }

    @Test
    public void textInputUpdatesClient() throws Exception {
        messenger.setDartHandler("flutter/textinput", json);
        keyevents.KeyCallback callback = new keyevents.KeyCallback();
        callback.active = true;
        PlatformHandler input = new PlatformHandler(0, callback, new ChannelHandler(25, activity.textInput));
        input.dispatchText("hi");
        // While no client is set, the text is not sent to Dart.
        assertTrue(json.received.isEmpty());
        // Sets client id 7 with an empty configuration; later updates carry this id.
        json.call(messenger, "flutter/textinput", "TextInput.setClient", new JSONArray("[7, {}]"));
        input.dispatchText("hi");
        assertFalse(callback.active);
        // Expects a single update holding the method and [7, state], with the state built by
        // buildEditingState, so the test does not restate the state's fields.
        assertEquals("[[\"TextInputClient.updateEditingState\",[7," + new JSONObject(PlatformHandler.buildEditingState("hi", 2, 2, -1, -1)) + "]]]",
                new JSONArray(json.received).toString());
    }

    @Test
    public void scannerEventsFlowFromListenToCancel() {
        String channel = "dev.example.mobile_scanner/scanner/event";
        messenger.setDartHandler(channel, standard);
        standard.call(messenger, channel, "listen", null);
        // postOnMainThread only queues the events on the main looper, so nothing has reached Dart
        // yet.
        activity.scannerEvents.postOnMainThread(Map.of("code", 1));
        activity.scannerEvents.postOnMainThread(Map.of("code", 2));
        assertTrue(standard.received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        standard.call(messenger, channel, "cancel", null);
        activity.scannerEvents.postOnMainThread(Map.of("code", 3));
        // Code 3 is posted after cancel, so it is dropped when the looper runs. Each delivered
        // event decodes as a one-element list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[[{code=1}], [{code=2}]]", standard.received.toString());
    }

    @Test
    public void processTextListsTextActivities() {
        for (String name : new String[] {"Translate", "Define"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.name = "other." + name;
            info.nonLocalizedLabel = name;
            // Two fake activities answer ACTION_PROCESS_TEXT for plain text, each with its own
            // class name and label.
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), info);
        }
        // The reply is a one-element list holding a map from each activity's class name to its
        // label.
        assertEquals(Arrays.asList(Map.of("other.Translate", "Translate", "other.Define", "Define")),
                standard.call(messenger, "flutter/processtext", "ProcessText.queryTextActions", null));
    }

    @Test
    public void platformViewsAndLocalizationAnswerNotImplemented() {
        String[] names = {"flutter/platform_views", "flutter/platform_views_2", "flutter/localization"};
        // Each channel is played with its own codec: standard for the two platform-view channels
        // and JSON for localization.
        Recorder[] dartSides = {standard, standard, json};
        for (int i = 0; i < 3; i++) {
            // A channel with no handler answers null too.
            assertTrue(messenger.platformHandlers.containsKey(names[i]));
            // Presetting reply shows that the null below was really delivered, because
            // Recorder.call does not clear the field.
            dartSides[i].reply = "unanswered";
            assertNull(dartSides[i].call(messenger, names[i], "any", null));
        }
    }

    private static CompleterFuture pending() {
        // The completer kept in the reference is never set here, so the future stays pending until
        // a test settles it directly.
        return CompleterFuture.of(new TaskDispatcher(2, new SurfaceRequest(DynamicRange.SDR), new AtomicReference()));
    }

    private static Throwable failure(Future future) throws Exception {
        // A normal result is cast to Throwable, so a future that succeeds with any other value
        // makes this throw ClassCastException.
        try {
            return (Throwable) future.get(5, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    private static ProcessorOutput output() {
        return new ProcessorOutput(new Surface(new SurfaceTexture(0)));
    }

    // Waits until the processor's GL thread has run every task given to it.
    private static List outputs(GlSurfaceProcessor processor) throws Exception {
        // After shutdown no new task is accepted, so this processor rejects any later work.
        processor.glExecutor.shutdown();
        processor.glExecutor.awaitTermination(5, TimeUnit.SECONDS);
        return processor.outputs;
    }

    @Test
    public void surfaceRecreationHandsOutCompleter() throws Exception {
        SurfaceRequest request = new SurfaceRequest(DynamicRange.SDR);
        AtomicReference reference = new AtomicReference();
        CompleterFuture future = CompleterFuture.of(new TaskDispatcher(2, request, reference));
        assertTrue(future.toString().contains("SurfaceRequest-surface-recreation(" + request.hashCode() + ")"));
        ((completion.FutureCompleter) reference.get()).set("surface");
        // The dispatcher put the completer into the reference when the future was built; setting
        // it to "surface" completes the future.
        assertEquals("surface", future.get());
    }

    @Test
    public void captureSessionReleasesAndCollectsSurfaces() throws Exception {
        capture.CaptureSessionBase session = new capture.CaptureSessionBase();
        List deferred = Arrays.asList(new J_2(), new J_2());
        // Release shuts the session down, marks it released, closes both deferred surfaces and
        // returns a future that is already done.
        Future release = new TaskDispatcher(6, session, new ReleaseTask(deferred)).apply(null);
        assertTrue(session.shutDown && session.released && ((J_2) deferred.get(0)).closed && ((J_2) deferred.get(1)).closed && release.isDone());
        // Built over the deferred list, this dispatcher maps resolved surfaces to a future. When
        // all are present it succeeds with the list itself; an empty list fails with
        // IllegalArgumentException.
        TaskDispatcher results = new TaskDispatcher(0, session, new ArrayList(deferred));
        List surfaces = Arrays.asList(output().surface, output().surface);
        assertEquals(surfaces, results.apply(surfaces).get());
        assertTrue(failure(results.apply(new ArrayList())) instanceof IllegalArgumentException);
        // A null at index 1 fails with an I_2 whose surface is deferred.get(1).
        assertSame(deferred.get(1), ((I_2) failure(results.apply(Arrays.asList(surfaces.get(0), null)))).surface);
    }

    @Test
    public void imageAvailableReachesListener() {
        Recorder listener = new Recorder(null);
        ImageReaderWrapper wrapper = new ImageReaderWrapper(null);
        // Both dispatchers call the listener's c with the object given to them first, in call
        // order; a null codec works because c never decodes.
        new TaskDispatcher(1, wrapper, listener).c(null);
        ChannelHandler handler = new ChannelHandler(0, null);
        new TaskDispatcher(0, handler, listener).c(null);
        assertEquals(Arrays.asList(wrapper, handler), listener.received);
    }

    /**
     * Applies an output config on whatever thread runs it, for a request with the given dynamic
     * range.
     */
    static final class ApplyConfig implements Runnable {
        final TaskDispatcher dispatcher;

        ApplyConfig(GlSurfaceProcessor processor, DynamicRange range) {
            dispatcher = new TaskDispatcher(0, processor, new SurfaceRequest(range));
        }

        @Override
        public void run() {
            dispatcher.applyConfig(new OutputSpec(true));
        }
    }

    @Test
    public void glConfigAndOutputsGoThroughGlThread() throws Exception {
        GlSurfaceProcessor processor = new GlSurfaceProcessor();
        ApplyConfig hdr = new ApplyConfig(processor, DynamicRange.HDR10);
        // An HDR10 input makes the renderer reload its programs for YUV.
        processor.glExecutor.submit(hdr).get();
        assertEquals(InputFormat.YUV, processor.renderer.programFormat);
        processor.renderer.programFormat = null;
        // Applying the same HDR config again does not reload, so the cleared programFormat stays
        // null.
        processor.glExecutor.submit(hdr).get();
        assertNull(processor.renderer.programFormat);
        processor.glExecutor.submit(new ApplyConfig(processor, DynamicRange.SDR)).get();
        assertEquals(InputFormat.DEFAULT, processor.renderer.programFormat);
        try {
            // Run on the test thread instead of the GL executor, the same config throws
            // IllegalStateException.
            hdr.run();
            fail();
        } catch (IllegalStateException expected) {
        }
        // Target mask 5 is bit 1 (preview) plus bit 4 (image capture), which the failure log below
        // spells out.
        PlatformHandler node = new PlatformHandler(9, new processing.OutputTarget(5), new ValueHolder(processor));
        ProcessorOutput kept = output();
        ProcessorOutput refused = output();
        ProcessorOutput dropped = output();
        node.onComplete(kept);
        // A surface delivered while the processor is live is added on its GL thread; outputs then
        // shuts that executor down.
        assertEquals(Arrays.asList(kept), outputs(processor));
        node.onComplete(refused);
        processor.released.set(true);
        // refused arrives after the GL executor was shut down, so its task is rejected. dropped
        // arrives after the processor is marked released. Both surfaces end up released.
        node.onComplete(dropped);
        assertTrue(kept.surface.isValid() && !refused.surface.isValid() && !dropped.surface.isValid());
        node.onFailure(new RuntimeException());
        assertEquals("Downstream node failed to provide Surface. Target: PREVIEW|IMAGE_CAPTURE", ShadowLog.getLogsForTag("SurfaceProcessorNode").get(0).msg);
        shared.Holder holder = new shared.Holder();
        holder.value = new dualprocessing.DualGlSurfaceProcessor();
        // This variant reads the processor from the Holder when called, here a dual processor, and
        // adds the output to that processor's list.
        new PlatformHandler(10, null, holder).onComplete(kept);
        assertEquals(Arrays.asList(kept), outputs((GlSurfaceProcessor) holder.value));
    }

    // Kind 16 runs in the camera provider tests above.
    @Test
    public void completionCallbacksSettleFutures() throws Exception {
        CompleterFuture done = pending();
        // Success completes the future normally; a RequestCancelledException cancels it instead of
        // failing it.
        new PlatformHandler(0, done, done).onComplete(null);
        assertTrue(done.isDone() && !done.isCancelled());
        CompleterFuture cancelled = pending();
        new PlatformHandler(0, cancelled, cancelled).onFailure(new RequestCancelledException());
        assertTrue(cancelled.isCancelled());
        ValueHolder consumer = new ValueHolder(null);
        PlatformHandler surfaceCallback = new PlatformHandler(1, consumer, null);
        surfaceCallback.onComplete(null);
        // The surface callback reports code 0 to the consumer on success and code 1 when the
        // request was cancelled.
        assertEquals(0, ((SurfaceEvent) consumer.value).code);
        surfaceCallback.onFailure(new RequestCancelledException());
        assertEquals(1, ((SurfaceEvent) consumer.value).code);
        try {
            surfaceCallback.onFailure(new RuntimeException());
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void backendRegistryReadsManifestOnce() {
        PlatformHandler registry = new PlatformHandler(0, activity);
        // Each call builds a new factory, but the backend table is built once and reused; an
        // unknown name gives null.
        Object factory = registry.createBackend("cct");
        Object table = registry.extraData;
        assertNotNull(factory);
        assertNotSame(factory, registry.createBackend("cct"));
        assertSame(table, registry.extraData);
        assertNull(registry.createBackend("nope"));
    }

    @Test
    public void backendContextHoldsContextAndClock() {
        transport.BackendClock clock = new transport.BackendClock();
        transport.BackendContext context = (transport.BackendContext) new PlatformHandler(0, new SharedRef(0, activity), new SharedRef(0, clock)).get();
        assertTrue(context.context == activity && context.clock == clock);
    }

    @Test
    public void fieldSpecKeepsTagItWasBuiltWith() {
        PlatformHandler builder = new PlatformHandler(0, "field");
        assertEquals(Map.of(), builder.createResult().properties);
        util.ProtoTag tag = new util.ProtoTag(1);
        builder.withProtoTag(tag);
        encoding.FieldSpec spec = builder.createResult();
        // The spec keeps the tag it had when it was built, so a later withProtoTag does not change
        // it.
        builder.withProtoTag(new util.ProtoTag(2));
        assertEquals(Map.of(util.ProtoField.class, tag), spec.properties);
    }

    @Test
    public void primitiveRegistryKeepsOneEntryPerKey() throws Exception {
        PlatformHandler builder = new PlatformHandler(11);
        PrimitiveFactory factory = new PrimitiveFactory(String.class);
        WrapperSpec wrapper = new WrapperSpec(String.class);
        builder.registerConstructor(factory);
        // Registering the same factory or wrapper object twice is accepted and leaves one entry.
        builder.registerConstructor(factory);
        builder.registerWrapper(wrapper);
        builder.registerWrapper(wrapper);
        // The snapshot copies the maps, so the Integer factory added next is missing from copy.
        PlatformHandler copy = new PlatformHandler(new registry.RegistrySnapshot(builder));
        builder.registerConstructor(new PrimitiveFactory(Integer.class));
        assertEquals(Map.of(new registry.FactoryKey(String.class, primitives.PrimitiveType.class), factory), copy.map);
        assertEquals(Map.of(String.class, wrapper), copy.extraData);
        try {
            // A different factory for an already registered key class is rejected.
            builder.registerConstructor(new PrimitiveFactory(String.class));
            fail();
        } catch (GeneralSecurityException expected) {
        }
        try {
            builder.registerWrapper(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void removingConfigGenerationLogsOnlyWhenQueueEmpties() {
        platform.ConfigGeneration first = new platform.ConfigGeneration(1);
        platform.ConfigGeneration second = new platform.ConfigGeneration(2);
        ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue(Arrays.asList(first, second));
        new PlatformHandler(0, first, new ValueHolder(queue)).removeConfigGeneration(null);
        // ConfigGeneration has no toString of its own, so the expected text is built from the same
        // object.
        assertEquals("[" + second + "]", queue.toString());
        assertTrue(ShadowLog.getLogsForTag("SettingsChannel").isEmpty());
        new PlatformHandler(0, second, new ValueHolder(queue)).removeConfigGeneration(null);
        // Removing second, now the only entry, empties the queue and logs at ERROR level.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("SettingsChannel").get(0).type);
    }

    @Test
    public void poppingMotionEventDropsOlderOnes() {
        PlatformHandler tracker = new PlatformHandler(13);
        TrackedMotionEvent[] tracked = new TrackedMotionEvent[3];
        for (int i = 0; i < 3; i++) {
            tracked[i] = tracker.trackMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, i, 0, 0));
        }
        // Popping tracked[1] returns it with x 1 and discards the older tracked[0], so popping
        // tracked[0] gives null; tracked[2] is kept.
        assertEquals(1, tracker.popMotionEvent(tracked[1]).getX(), 0);
        assertNull(tracker.popMotionEvent(tracked[0]));
        assertEquals(2, tracker.popMotionEvent(tracked[2]).getX(), 0);
    }

    @Test
    public void dartCallbackNamesBundleLibraryAndFunction() {
        // The callback info takes the function name first and the library path second; toString
        // lists bundle, library and function.
        assertEquals("DartCallback( bundle path: bundle, library path: lib.dart, function: main )",
                new PlatformHandler(null, "bundle", new io.flutter.view.FlutterCallbackInformation("main", "lib.dart")).toString());
    }
}
