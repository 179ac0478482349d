/*
 * Function object that ignores its input and returns the runtime's initialize result; kind is
 * stored but does not change what invoke does.
 */
package provider;

import app.livetask.CameraRuntime;

/** Kind 1 initializes the runtime. */
public final class InitFunction {
    public final int kind;
    public final CameraRuntime runtime;

    public InitFunction(int kind, CameraRuntime runtime) {
        this.kind = kind;
        this.runtime = runtime;
    }

    public Object invoke(Object input) {
        return this.runtime.initialize();
    }
}
