/*
 * Subclass of GlSurfaceProcessor that adds nothing of its own.
 */
package dualprocessing;

public final class DualGlSurfaceProcessor extends processing.GlSurfaceProcessor {
}
