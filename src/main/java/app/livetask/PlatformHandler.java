/*
 * Multi-purpose handler whose behaviour is chosen by the integer kind set in each constructor. Two
 * untyped slots, map and extraData, hold whatever state that kind needs. Some constructors
 * register a handler on a named platform channel and keep the channel in map. Others create
 * containers: a pair of hash maps for factory registries, a sparse array plus a priority queue for
 * motion-event tracking, or color and stop arrays for gradients. Callback methods such as
 * onComplete and onFailure switch on kind and cast the slots, so a method only works on an
 * instance built with a matching kind and slot types.
 */
package app.livetask;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import io.flutter.view.FlutterCallbackInformation;

import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

import ui.SystemChromeStyle;

import org.json.JSONArray;
import org.json.JSONObject;

import util.Checks;

public final class PlatformHandler implements futures.ResultCallback, storage.StorageHook, channels.EventStreamHandler, embedding.KeyResponder, channels.CallHandler, channels.ReplyHandler, inject.InstanceProvider {

    public static PlatformHandler instance;
    /**
     * Primary slot. Its type depends on kind: a completer, a channel, a stream sink, a
     * LongSparseArray, a registry HashMap or an int color array.
     */
    public Object map;
    /**
     * Secondary slot. Some constructors fill it, and some methods fill it lazily: createBackend
     * caches its name map here and withProtoTag creates a property map here.
     */
    public Object extraData;
    /**
     * Selects the branch taken in onComplete, onFailure and toString. It is final, so an instance
     * never changes role after construction.
     */
    public final int kind;

    /**
     * Maps each string through SystemUiOverlay.fromValue and keeps only top and bottom overlays,
     * dropping any other value. Input order and duplicates are kept, and an empty array yields an
     * empty list.
     */
    public static ArrayList parseSystemUiOverlays(PlatformHandler handler, JSONArray overlays) {
        try {
            // Dereferences handler so that a null handler fails with NullPointerException before
            // any parsing.
            handler.getClass();
            ArrayList overlayList = new ArrayList();
            for (int i = 0; i < overlays.length(); i++) {
                switch (platform.SystemUiOverlay.fromValue(overlays.getString(i))) {
                    case TOP_OVERLAYS:
                        overlayList.add(platform.SystemUiOverlay.TOP_OVERLAYS);
                        break;
                    case BOTTOM_OVERLAYS:
                        overlayList.add(platform.SystemUiOverlay.BOTTOM_OVERLAYS);
                        break;
                    default:
                        break;
                }
            }
            return overlayList;
        } catch (Throwable throwable) {
            // The checked JSONException from getString is rethrown unchanged rather than wrapped,
            // because rethrowUnchecked lets it escape without a throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Each recognised mode maps to itself, and any other value from fromValue falls back to
     * EDGE_TO_EDGE.
     */
    public static platform.SystemUiMode parseSystemUiMode(PlatformHandler handler, String mode) {
        handler.getClass();
        switch (platform.SystemUiMode.fromValue(mode)) {
            case LEAN_BACK:
                return platform.SystemUiMode.LEAN_BACK;
            case IMMERSIVE:
                return platform.SystemUiMode.IMMERSIVE;
            case IMMERSIVE_STICKY:
                return platform.SystemUiMode.IMMERSIVE_STICKY;
            case EDGE_TO_EDGE:
                return platform.SystemUiMode.EDGE_TO_EDGE;
            default:
                return platform.SystemUiMode.EDGE_TO_EDGE;
        }
    }
    public static SystemChromeStyle parseSystemUiOverlayStyle(PlatformHandler handler, JSONObject style) {
        try {
            handler.getClass();
            // isNull is true both for an absent key and for JSON null, so either case leaves that
            // field null. For example, {"statusBarColor": -16777216} gives statusBarColor
            // -16777216 and six null fields.
            Integer statusBarColor = !style.isNull("statusBarColor") ? Integer.valueOf(style.getInt("statusBarColor")) : null;
            platform.Brightness statusBarIconBrightness = !style.isNull("statusBarIconBrightness") ? platform.Brightness.fromValue(style.getString("statusBarIconBrightness")) : null;
            Boolean statusBarContrastEnforced = !style.isNull("systemStatusBarContrastEnforced") ? Boolean.valueOf(style.getBoolean("systemStatusBarContrastEnforced")): null;

            Integer navigationBarColor = !style.isNull("systemNavigationBarColor") ? Integer.valueOf(style.getInt("systemNavigationBarColor")) : null;
            platform.Brightness navigationBarIconBrightness = !style.isNull("systemNavigationBarIconBrightness") ? platform.Brightness.fromValue(style.getString("systemNavigationBarIconBrightness")) : null;

            Integer navigationBarDividerColor = !style.isNull("systemNavigationBarDividerColor") ? Integer.valueOf(style.getInt("systemNavigationBarDividerColor")) : null;
            Boolean navigationBarContrastEnforced = !style.isNull("systemNavigationBarContrastEnforced") ? Boolean.valueOf(style.getBoolean("systemNavigationBarContrastEnforced")) : null;

            return new SystemChromeStyle(statusBarColor, statusBarIconBrightness, statusBarContrastEnforced, navigationBarColor, navigationBarIconBrightness, navigationBarDividerColor, navigationBarContrastEnforced);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Packs the text with its selection and composing offsets into a map under fixed key names.
     * The offsets are boxed but not range-checked.
     */
    public static HashMap buildEditingState(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap hashMap = new HashMap();
        hashMap.put("text", text);
        hashMap.put("selectionBase", Integer.valueOf(selectionBase));
        hashMap.put("selectionExtent", Integer.valueOf(selectionExtent));
        hashMap.put("composingBase", Integer.valueOf(composingBase));
        hashMap.put("composingExtent", Integer.valueOf(composingExtent));
        return hashMap;
    }

    /**
     * Leaves extraData null, for kinds that use only the map slot.
     */
    public PlatformHandler(int kind, Object map) {
        this.kind = kind;
        this.extraData = null;
        this.map = map;
    }

    /**
     * Success path chosen by kind. Kind 0 sets the completer to null and passes the result of set
     * to Checks.checkState. Kind 1 sends a type-0 SurfaceEvent for the surface in extraData. Kinds
     * 9 and 10 hand the output to the processor held in extraData. Any other kind completes the
     * completer with the runtime in extraData.
     */
    @Override
    public void onComplete(Object result) {
        switch (this.kind) {
            case 0:
                Checks.checkState(null, ((completion.FutureCompleter) this.map).set(null));
                break;
            case 1: {
                SurfaceEvent event = new SurfaceEvent(0, (Surface) this.extraData);
                ((functional.ResultConsumer) this.map).accept(event);
                break;
            }
            case 9: {
                processing.ProcessorOutput output = (processing.ProcessorOutput) result;
                output.getClass();
                processing.GlSurfaceProcessor processor = (processing.GlSurfaceProcessor) ((ValueHolder) this.extraData).value;
                // If the processor was already released, the output is closed here instead of
                // being handed to it.
                if (processor.released.get()) {
                    output.close();
                } else {
                    // runSafely receives the hand-over task (TaskRunnable kind 11) together with a
                    // DeferredAction built over the same output.
                    processor.runSafely(new TaskRunnable(11, processor, output), new DeferredAction(7, output));
                }
                break;
            }
            case 10: {
                processing.ProcessorOutput output = (processing.ProcessorOutput) result;
                output.getClass();
                dualprocessing.DualGlSurfaceProcessor processor = (dualprocessing.DualGlSurfaceProcessor) ((shared.Holder) this.extraData).value;
                if (processor.released.get()) {
                    output.close();
                } else {
                    // Same flow as kind 9, but for the dual processor, and with TaskRunnable kind
                    // 15.
                    processor.runSafely(new TaskRunnable(15, processor, output), new DeferredAction(7, output));
                }
                break;
            }
            default:
                ((completion.FutureCompleter) this.map).set((CameraRuntime) this.extraData);
                break;
        }

    }
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write "throw rethrowUnchecked(t)", although
        // the method never returns.
        throw (T) throwable;
    }
    /**
     * Builds a map that describes the key event and sends it on the message channel held by the
     * ChannelHandler in map. The caller's callback is wrapped in a CallbackAdapter of kind 11 and
     * again in one of kind 15, and the result is passed as the reply handler.
     */
    @Override
    public void handleKeyEvent(KeyEvent keyEvent, keyevents.KeyCallback callback) {
        int action = keyEvent.getAction();
        // Only down and up actions are forwarded; anything else is reported unhandled
        // without sending.
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            callback.onHandled(false);
            return;
        }
        // The CharacterComposer comes from the ChannelHandler constructor. Its result is later
        // turned into a string with toString, so combine must not return null here.
        Character character = ((keyinput.CharacterComposer) this.extraData).combine(keyEvent.getUnicodeChar());
        ChannelHandler handler = (ChannelHandler) this.map;
        // Only down and up actions get this far, so any action other than ACTION_DOWN is an up.
        boolean isKeyUp = action != KeyEvent.ACTION_DOWN;
        CallbackAdapter adapter = new CallbackAdapter(11, callback);
        HashMap hashMap = new HashMap();
        hashMap.put("type", isKeyUp ? "keyup" : "keydown");
        hashMap.put("keymap", "android");
        hashMap.put("flags", Integer.valueOf(keyEvent.getFlags()));
        // plainCodePoint uses meta state 0, which gives the character without modifiers. codePoint
        // applies the event's own meta state.
        hashMap.put("plainCodePoint", Integer.valueOf(keyEvent.getUnicodeChar(0)));
        hashMap.put("codePoint", Integer.valueOf(keyEvent.getUnicodeChar()));
        hashMap.put("keyCode", Integer.valueOf(keyEvent.getKeyCode()));
        hashMap.put("scanCode", Integer.valueOf(keyEvent.getScanCode()));
        hashMap.put("metaState", Integer.valueOf(keyEvent.getMetaState()));
        hashMap.put("character", character.toString());
        hashMap.put("source", Integer.valueOf(keyEvent.getSource()));
        hashMap.put("deviceId", Integer.valueOf(keyEvent.getDeviceId()));
        hashMap.put("repeatCount", Integer.valueOf(keyEvent.getRepeatCount()));
        ((messaging.MessageChannel) handler.delegate).send(hashMap, new CallbackAdapter(15, adapter));
    }
    /**
     * The FieldSpec is named by the String in map. Its properties are an unmodifiable copy of the
     * map filled by withProtoTag, or an empty map if no tag was ever added, so later withProtoTag
     * calls do not change a spec already built.
     */
    public encoding.FieldSpec createResult() {
        Map properties;
        if (this.extraData == null) {
            properties =  Collections.emptyMap();
        } else {
            properties = Collections.unmodifiableMap(new HashMap((HashMap) this.extraData));
        }
        return new encoding.FieldSpec(  (String) this.map,  properties);
    }

    @Override
    public Object get() {
        // Builds a BackendContext from the Context held in the SharedRef in map, plus a clock
        // taken from the provider in extraData on each call.
        return new transport.BackendContext((Context) ((SharedRef) this.map).value, (transport.BackendClock) ((transport.ValueProvider) this.extraData).get());
    }

    /**
     * Resolves a backend name to a factory class name and instantiates that class through its
     * no-argument constructor. It returns null, after logging, when the name is unknown or
     * instantiation fails. The name-to-class map is read from service metadata on the first call
     * only.
     */
    public CctBackendFactory createBackend(String name) {
        // Backend classes are listed in the service metadata under keys prefixed with "backend:".
        if (this.extraData == null) {
            Context context = (Context) this.map;
            BaseBundle baseBundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        baseBundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map backends;
            if (baseBundle == null) {
                // Any failure to read the metadata leaves an empty map, so every later lookup on
                // this instance returns null.
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                for (String key : baseBundle.keySet()) {
                    Object value = baseBundle.get(key);
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        // One value may list several names separated by commas. The -1 limit keeps
                        // empty pieces, which are then dropped after trimming. For example, key
                        // "backend:com.x.Factory" with value "cct, legacy" maps both "cct" and
                        // "legacy" to "com.x.Factory".
                        for (String entry : ((String) value).split(",", -1)) {
                            String trim = entry.trim();
                            if (!trim.isEmpty()) {
                                // substring(8) strips the eight-character "backend:" prefix. If
                                // two keys list the same name, the one visited later in keySet
                                // order wins.
                                hashMap.put(trim, key.substring(8));
                            }
                        }
                    }
                }
                backends = hashMap;
            }
            this.extraData = backends;
        }
        String className = (String) ((Map) this.extraData).get(name);
        if (className == null) {
            return null;
        }
        try {
            // asSubclass throws ClassCastException if the class is not a CctBackendFactory, and
            // that exception is not among the ones caught below.
            return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            return null;
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            return null;
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            return null;
        }
    }

    @Override
    public void removeConfigGeneration(Object obj) {
        // Removes the generation held in map from the shared queue held in extraData. Removing an
        // absent generation leaves the queue unchanged.
        ValueHolder holder = (ValueHolder) this.extraData;
        ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) holder.value;
        platform.ConfigGeneration generation = (platform.ConfigGeneration) this.map;
        queue.remove(generation);
        // A queue left empty by this removal is logged as an error.
        if (queue.isEmpty()) {
            Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + generation.id);
        }
    }

    public void dispatchText(String text) {
        // Clears the active flag and payload on the callback held in map before the text goes to
        // handleText.
        keyevents.KeyCallback callback = (keyevents.KeyCallback) this.map;
        callback.active = false;
        callback.payload = null;
        ((ChannelHandler) this.extraData).handleText(text);
    }

    // Keeps a copy of the event under a new id until popMotionEvent takes it.
    public embedding.TrackedMotionEvent trackMotionEvent(MotionEvent event) {
        // MotionEvent.obtain stores a copy, so the caller can recycle its own event. The id also
        // goes into the priority queue, so popMotionEvent can discard older entries in ascending
        // id order.
        embedding.TrackedMotionEvent trackedEvent = new embedding.TrackedMotionEvent();
        ((LongSparseArray) this.map).put(trackedEvent.id, MotionEvent.obtain(event));
        ((PriorityQueue) this.extraData).add(Long.valueOf(trackedEvent.id));
        return trackedEvent;
    }

    // Drops events queued before the given id and returns the event stored under it.
    public MotionEvent popMotionEvent(embedding.TrackedMotionEvent trackedEvent) {
        PriorityQueue pendingIds = (PriorityQueue) this.extraData;
        LongSparseArray events = (LongSparseArray) this.map;
        long id = trackedEvent.id;
        // Ids below the requested one are polled smallest first, and their stored events are
        // removed. For example, with queued ids 3, 5 and 7 and a request for 5, id 3 is dropped, 5
        // is polled next, and 7 stays queued.
        while (!pendingIds.isEmpty() && (Long) pendingIds.peek() < id) {
            events.remove((Long) pendingIds.poll());
        }
        // The requested id may no longer be queued; this check stops a larger id from being polled
        // in its place.
        if (!pendingIds.isEmpty() && ((Long) pendingIds.peek()).longValue() == id) {
            pendingIds.poll();
        }
        // get returns null when no event is stored under the id, for example if it was dropped by
        // an earlier pop for a larger id.
        MotionEvent event = (MotionEvent) events.get(id);
        events.remove(id);
        return event;
    }

    public void postOnMainThread(Map values) {
        // The runnable (TaskRunnable kind 4 holding the values) is queued on the main looper, so
        // it runs later on the main thread whatever thread calls this.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(4, this, values));
    }

    /**
     * The key pairs the factory's key class with PrimitiveType. The first registration for a key
     * wins, and a later equal factory is a no-op. A non-equal factory for a taken key throws
     * GeneralSecurityException.
     */
    public void registerConstructor(registry.PrimitiveFactory factory) throws GeneralSecurityException {
        registry.FactoryKey key = new registry.FactoryKey(factory.keyClass, primitives.PrimitiveType.class);
        HashMap constructors = (HashMap) this.map;
        if (constructors.containsKey(key)) {
            registry.PrimitiveFactory existing = (registry.PrimitiveFactory) constructors.get(key);
            // Equality is checked in both directions, so an asymmetric equals on either object
            // still leads to rejection.
            if (!existing.equals(factory) || !factory.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                        + key);
            }
        } else {
            constructors.put(key, factory);
        }
    }

    /**
     * Same first-wins rule as registerConstructor, but keyed by the wrapper's input class and
     * stored in the extraData map.
     */
    public void registerWrapper(shared.WrapperSpec wrapper) throws GeneralSecurityException {
        if (wrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class inputClass = wrapper.inputClass();
        HashMap wrappers = (HashMap) this.extraData;
        if (wrappers.containsKey(inputClass)) {
            shared.WrapperSpec existing = (shared.WrapperSpec) wrappers.get(inputClass);
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type"
                        + inputClass);
            }
        } else {
            wrappers.put(inputClass, wrapper);
        }
    }

    /**
     * Failure path matching onComplete by kind. Kind 0 cancels the future in extraData when the
     * request was cancelled, and otherwise sets the completer to null. Kind 1 requires a
     * cancellation and then sends a type-1 SurfaceEvent. Kinds 9 and 10 only log. Any other kind
     * passes the throwable to the completer.
     */
    @Override
    public void onFailure(Throwable throwable) {
        switch (this.kind) {
            case 0:
                if (throwable instanceof RequestCancelledException) {
                    Checks.checkState(null, ((completion.CompleterFuture) this.extraData).cancel(false));
                } else {
                    Checks.checkState(null, ((completion.FutureCompleter) this.map).set(null));
                }
                return;
            case 1: {
                boolean cancelled = throwable instanceof RequestCancelledException;
                Checks.checkState("Camera surface session should only fail with request cancellation. Instead failed due to:\n"
                        + throwable, cancelled);
                SurfaceEvent event = new SurfaceEvent(1, (Surface) this.extraData);
                ((functional.ResultConsumer) this.map).accept(event);
                return;
            }
            case 9: {
                int targets = ((processing.OutputTarget) this.map).targets;
                // For target 2, a CancellationException is logged at debug level as the
                // video-capture case. Every other failure is logged as a warning naming the
                // target.
                if (targets == 2 && throwable instanceof CancellationException) {
                    logging.CameraLog.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                } else {
                    logging.CameraLog.warn("SurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: " + util.TargetNames.describe(targets), throwable);
                }
                return;
            }
            case 10: {
                int targets = ((processing.OutputTarget) this.map).targets;
                if (targets == 2 && throwable instanceof CancellationException) {
                    logging.CameraLog.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                } else {
                    logging.CameraLog.warn("DualSurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: " + util.TargetNames.describe(targets), throwable);
                }
                return;
            }
            default:
                ((completion.FutureCompleter) this.map).setException(throwable);
                return;
        }
    }

    @Override
    public void onCancel(Object arguments) {
        // Clears the sink stored by onListen, so map is null while no listener is attached.
        this.map = null;
    }

    @Override
    public void onListen(Object arguments, channels.StreamSink sink) {
        this.map = sink;
    }

    /**
     * If the holder in extraData is empty, the reply is the current map, which starts as the empty
     * HashMap from the SharedRef constructor. Otherwise only getKeyboardState is answered, and any
     * other method gets notImplemented.
     */
    @Override
    public void onMethodCall(channels.ChannelCall call, channels.CallResult result) {
        SharedRef ref = (SharedRef) this.extraData;
        if (ref.value == null) {
            result.success(this.map);
        } else {
            String method = call.method;
            if (!method.equals("getKeyboardState")) {
                result.notImplemented();
            } else {
                try {
                    // Reads the responder at index 0 of the array. The unmodifiable view is stored
                    // in map, so it also reflects later changes to pressedKeys.
                    this.map = Collections.unmodifiableMap(((embedding.EmbedderKeyResponder) ((embedding.KeyResponder[]) ((ValueHolder) ref.value).value)[0]).pressedKeys);
                } catch (IllegalStateException e) {
                    result.error("error", e.getMessage(), null);
                }
                result.success(this.map);
            }
        }
    }

    public void withProtoTag(util.ProtoTag tag) {
        // Creates the property map on first use. A new tag replaces any earlier one, because the
        // key is always ProtoField.class.
        if (this.extraData == null) {
            this.extraData = new HashMap();
        }
        ((HashMap) this.extraData).put(util.ProtoField.class, tag);
    }

    /**
     * Kind 15 keeps the bundle path and callback info for toString. The AssetManager argument is
     * not stored.
     */
    public PlatformHandler(AssetManager manager, String bundlePath, FlutterCallbackInformation callbackInfo) {
        this.kind = 15;
        this.map = bundlePath;
        this.extraData = callbackInfo;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 15:
                return "DartCallback( bundle path: " + this.map + ", library path: " + ((FlutterCallbackInformation) this.extraData).callbackLibraryPath + ", function: " + ((FlutterCallbackInformation) this.extraData).callbackName + " )";
            default:
                return super.toString();
        }
    }

    /**
     * Generic constructor that sets both slots directly.
     */
    public PlatformHandler(int kind, Object map, Object extraData) {
        this.kind = kind;
        this.map = map;
        this.extraData = extraData;
    }

    /**
     * Leaves both slots null, and the boolean argument is not read.
     */
    public PlatformHandler(int kind,  boolean z)
    {
        this.kind = kind;
    }

    /**
     * Same as the three-argument constructor, with the arguments in a different order.
     */
    public PlatformHandler(Object extraData, Object map, int kind, boolean z) {
        this.kind = kind;
        this.extraData = extraData;
        this.map = map;
    }

    /**
     * Kind 7 creates an event stream on the scanner event channel and registers this instance as
     * its handler. After that, onListen and onCancel store and clear the sink in map.
     */
    public PlatformHandler(channels.Messenger messenger)
    {
        this.kind = 7;
        checks.NullChecks.checkParameter(messenger, "binaryMessenger");
        channels.EventStream eventStream = new channels.EventStream(messenger, "dev.example.mobile_scanner/scanner/event");
        this.extraData = eventStream;
        eventStream.setHandler(this);
    }

    /**
     * Kind 12 pairs the ChannelHandler with a new CharacterComposer for handleKeyEvent.
     */
    public PlatformHandler(ChannelHandler handler) {
        this.kind = 12;
        this.extraData = new keyinput.CharacterComposer();
        this.map = handler;
    }

    /**
     * Kind 18 is used by onMethodCall, where the SharedRef decides which reply is sent.
     */
    public PlatformHandler(SharedRef ref) {
        this.kind = 18;
        this.extraData = ref;
        this.map = new HashMap();
    }

    /**
     * Kind 11 starts empty constructor and wrapper registries. Kind 13 starts the motion-event
     * store and id queue. Any other kind gets a ReentrantLock and an insertion-ordered
     * LinkedHashMap.
     */
    public PlatformHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                this.map = new HashMap();
                this.extraData = new HashMap();
                return;
            case 13:
                this.map = new LongSparseArray();
                this.extraData = new PriorityQueue();
                return;
            default:
                this.map = new ReentrantLock();
                this.extraData = new LinkedHashMap();
                return;
        }
    }

    public PlatformHandler(storage.StorageBackend backend) {
        this.kind = 6;
        // The cache is a kind-5 instance, so it takes the lock and LinkedHashMap branch of the
        // single-int constructor.
        PlatformHandler cache = new PlatformHandler(5);
        this.map = backend;
        this.extraData = cache;
    }

    public PlatformHandler(registry.RegistrySnapshot snapshot) {
        this.kind = 11;
        // The snapshot's maps are copied, so registrations made through this instance do not
        // change the snapshot.
        this.map = new HashMap(snapshot.constructors);
        this.extraData = new HashMap(snapshot.wrappers);
    }

    /**
     * Creates the call channel for the given kind, keeps it in map and sets the handler. Kind 20
     * uses flutter/platform with JSON, 21 and 22 use the platform-views channels with the standard
     * codec, 25 uses text input with JSON, and any other kind uses localization.
     */
    public PlatformHandler(dart.DartMessenger messenger, int kind) {
        this.kind = kind;
        switch (kind) {
            case 20: {
                ChannelHandler handler = new ChannelHandler(20, this);
                channels.CallChannel channel = new channels.CallChannel(messenger, "flutter/platform", channels.JsonCallCodec.INSTANCE, null);
                this.map = channel;
                channel.setHandler(handler);
                return;
            }
            case 21: {
                ChannelHandler handler = new ChannelHandler(21, this);
                channels.CallChannel channel = new channels.CallChannel(messenger, "flutter/platform_views_2", channels.StandardCallCodec.INSTANCE, null);
                this.map = channel;
                channel.setHandler(handler);
                return;
            }
            case 22: {
                // Kind 22 alone uses a SharedRef as its handler instead of a ChannelHandler.
                SharedRef handler = new SharedRef(21, this);
                channels.CallChannel channel = new channels.CallChannel(messenger, "flutter/platform_views", channels.StandardCallCodec.INSTANCE, null);
                this.map = channel;
                channel.setHandler(handler);
                return;
            }
            case 25: {
                ChannelHandler handler = new ChannelHandler(25, this);
                channels.CallChannel channel = new channels.CallChannel(messenger, "flutter/textinput", channels.JsonCallCodec.INSTANCE, null);
                this.map = channel;
                channel.setHandler(handler);
                return;
            }
            default: {
                ChannelHandler handler = new ChannelHandler(18, this);
                channels.CallChannel channel = new channels.CallChannel(messenger, "flutter/localization", channels.JsonCallCodec.INSTANCE, null);
                this.map = channel;
                channel.setHandler(handler);
                return;
            }
        }
    }

    public PlatformHandler(dart.DartMessenger messenger, PackageManager packageManager) {
        this.kind = 23;
        SharedRef handler = new SharedRef(22, this);
        this.map = packageManager;
        // The process-text channel is not kept in a field; only the PackageManager is stored.
        new channels.CallChannel(messenger, "flutter/processtext", channels.StandardCallCodec.INSTANCE, null).setHandler(handler);
    }

    /**
     * Copies the colors and stops into parallel arrays sized by colors. stops needs at least as
     * many entries as colors, and the elements must be Integer and Float, or the casts fail.
     */
    public PlatformHandler(ArrayList colors, ArrayList stops){
        this.kind = 26;
        int size = colors.size();
        this.map = new int[size];
        this.extraData = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[])this.map)[i] = ((Integer)colors.get(i)).intValue();
            ((float[])this.extraData)[i] = ((Float)stops.get(i)).floatValue();
        }
    }

    /**
     * A two-color gradient with stops at 0 and 1.
     */
    public PlatformHandler(int startColor, int endColor) {
        this.kind = 26;
        this.map = new int[] {startColor, endColor};
        this.extraData = new float[] {0.0f, 1.0f};
    }

    /**
     * A three-color gradient with the center color at stop 0.5.
     */
    public PlatformHandler(int startColor, int centerColor, int endColor){
        this.kind = 26;
        this.map = new int[] {startColor, centerColor, endColor};
        this.extraData = new float[] {0.0f, 0.5f, 1.0f};
    }
}
