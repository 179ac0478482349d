package app.livetask;

import java.util.Map;

/**
 * Kind 4 sends b to the event sink of the kind-7 PlatformHandler in a, if one listens; kinds 11
 * and 15 add the output b to the processor a; kind 0 starts the renderer a on the current (GL)
 * thread.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public TaskRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                processing.GlRenderer renderer = (processing.GlRenderer) this.a;
                renderer.glThread = Thread.currentThread();
                renderer.initialized = true;
                return;
            }
            case 4: {
                channels.StreamSink sink = (channels.StreamSink) ((PlatformHandler) this.a).map;
                if (sink != null) {
                    sink.success((Map) this.b);
                }
                return;
            }
            default:
                ((processing.GlSurfaceProcessor) this.a).outputs.add(this.b);
                return;
        }
    }
}
