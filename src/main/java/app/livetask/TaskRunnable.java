package app.livetask;

import java.util.Map;

/**
 * Kind 4 sends the argument to the event sink of the kind-7 PlatformHandler in target, if one
 * listens; kinds 11 and 15 add the output in argument to the processor in target; kind 0 starts
 * the renderer in target on the current (GL) thread.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                processing.GlRenderer renderer = (processing.GlRenderer) this.target;
                renderer.glThread = Thread.currentThread();
                renderer.initialized = true;
                return;
            }
            case 4: {
                channels.StreamSink sink = (channels.StreamSink) ((PlatformHandler) this.target).map;
                if (sink != null) {
                    sink.success((Map) this.argument);
                }
                return;
            }
            default:
                ((processing.GlSurfaceProcessor) this.target).outputs.add(this.argument);
                return;
        }
    }
}
