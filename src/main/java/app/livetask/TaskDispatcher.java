/*
 * Dispatches future and callback work by an integer kind, with two untyped slots, target and
 * source, cast per kind. applyConfig chooses the GL renderer's input format from the request's
 * dynamic range. apply either releases a capture session or checks the surfaces gathered to open
 * one. startTask starts initialization or surface-recreation work for a completer.
 */
package app.livetask;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskDispatcher implements completion.FutureResolver, androidx.camera.core.impl.T_2, futures.AsyncTransform {
    public final Object target;
    public final Object source;
    public final int kind;
    public TaskDispatcher(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    /**
     * Uses YUV only when the request is HDR and the config prefers YUV, and DEFAULT otherwise.
     * Programs are reloaded only when the format actually changes, after checking that the
     * renderer is initialized and that this is its GL thread.
     */
    public void applyConfig(OutputSpec config) {
        processing.GlSurfaceProcessor target = (processing.GlSurfaceProcessor) this.target;
        gl.InputFormat dynamicRange = gl.InputFormat.DEFAULT;
        if (((SurfaceRequest) source).dynamicRange.isHdr() && config.prefersYuv) {
            dynamicRange = gl.InputFormat.YUV;
        }
        processing.GlRenderer renderer = target.renderer;
        gl.GlChecks.checkInitState(renderer.initialized, true);
        gl.GlChecks.checkThread(renderer.glThread);
        if (renderer.inputFormat != dynamicRange) {
            renderer.inputFormat = dynamicRange;
            renderer.reloadPrograms(renderer.currentConfig);
        }
    }
    @Override
    public listenable.ListenableResult apply(Object input) {
         switch (this.kind) {
            // Shuts the session down and releases source before returning the session's
            // asynchronous release result.
            case 6:
                ((capture.CaptureSessionControl) target).shutdown();
                ((ReleaseTask) this.source).release();
                return ((capture.CaptureSessionControl) this.target).releaseAsync();
            default:
                List list = (List) input;
                capture.CaptureSessionBase session = (capture.CaptureSessionBase) this.target;
                session.getClass();
                logging.CameraLog.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + list);
                futures.SettledFuture result;
                // An empty list fails with IllegalArgumentException. A null entry fails with an
                // I_2 built from the source entry at the same index; for example, results [s0,
                // null] use source index 1. Otherwise the list is returned as an already settled
                // future.
                if (list.isEmpty()) {
                    result = new futures.SettledFuture(1, new IllegalArgumentException("Unable to open capture session without surfaces"));
                } else if (list.contains(null)) {
                    ArrayList deferredSurfaces = (ArrayList) source;
                    result = new futures.SettledFuture(1, new androidx.camera.core.impl.I_2("Surface closed", (androidx.camera.core.impl.J_2) deferredSurfaces.get(list.indexOf(null))));
                } else {
                    result = futures.FutureSupport.immediate(list);
                }
                return result;
        }
    }
    @Override
    public void c(androidx.camera.core.impl.U_2 callbackResult) {
        switch (this.kind) {
            case 1: {
                ImageReaderWrapper target = (ImageReaderWrapper) this.target;
                target.getClass();
                ((androidx.camera.core.impl.T_2) source).c(target);
                break;
            }
            default: {
                ChannelHandler target = (ChannelHandler) this.target;
                target.getClass();
                ((androidx.camera.core.impl.T_2) source).c(target);
                break;
            }
        }
    }
    /**
     * Kind 0 runs InitTask on the runtime's executor, along with the start time. Kind 2 stores the
     * completer in the AtomicReference to be completed later. Other kinds chain runtime
     * initialization under the provider's lock, and a kind-16 PlatformHandler completes the
     * completer with the runtime or with the failure.
     */
    @Override
    public Object startTask(completion.FutureCompleter completer) {
        switch (this.kind) {
            case 0: {
                CameraRuntime runtime = (CameraRuntime) this.target;
                long millis = SystemClock.elapsedRealtime();
                Executor executor = runtime.executor;
                executor.execute(new InitTask(runtime, (embedding.HostActivity) source, executor, 1, completer, millis));
                return "CameraX initInternal";
            }
            case 2: {
                SurfaceRequest request = (SurfaceRequest) this.target;
                request.getClass();
                ((AtomicReference) source).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            }
            default: {
                provider.CameraProvider source = (provider.CameraProvider) this.source;
                checks.NullChecks.checkParameter(source, "this$0");
                synchronized (source.lock) {
                    futures.FutureChain chain = futures.FutureChain.from(futures.SettledFuture.EMPTY);
                    futures.FutureChain initChain = futures.FutureSupport.transformAsync(chain, new CallbackAdapter(13, new provider.InitFunction(1, (CameraRuntime) target)), threading.ExecutorSource.defaultExecutor());
                    PlatformHandler observer = new PlatformHandler(16, completer, (CameraRuntime) target);
                    initChain.addListener(new futures.CallbackListener(0, initChain, observer), threading.ExecutorSource.defaultExecutor());
                }
                return "ProcessCameraProvider-initializeCameraX";
            }
        }
    }

    /**
     * Kind 5 takes the default branch of startTask.
     */
    public TaskDispatcher(provider.CameraProvider cameraProvider, CameraRuntime runtime) {
        this.kind = 5;
        this.source = cameraProvider;
        this.target = runtime;
    }
}
