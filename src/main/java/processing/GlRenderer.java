package processing;

import gl.InputFormat;

/** STAND-IN for the OpenGL renderer: it holds the state that its callers check. */
public final class GlRenderer {
    public boolean initialized;
    public Thread glThread;
    public InputFormat inputFormat = InputFormat.DEFAULT;
    public Object currentConfig;
    public InputFormat programFormat;

    public void reloadPrograms(Object config) {
        this.programFormat = this.inputFormat;
    }
}
