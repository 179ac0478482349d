/*
 * Immutable bit mask of output targets, such as 5 for preview plus image capture.
 */
package processing;

public final class OutputTarget {
    public final int targets;

    public OutputTarget(int targets) {
        this.targets = targets;
    }
}
