/*
 * Immutable holder of a single prefersYuv flag.
 */
package app.livetask;

public final class OutputSpec {
    public final boolean prefersYuv;

    public OutputSpec(boolean prefersYuv) {
        this.prefersYuv = prefersYuv;
    }
}
