/*
 * Immutable request that carries only the wanted dynamic range.
 */
package app.livetask;

public final class SurfaceRequest {
    public final DynamicRange dynamicRange;

    public SurfaceRequest(DynamicRange dynamicRange) {
        this.dynamicRange = dynamicRange;
    }
}
