/*
 * Controls a capture session: shutdown acts at once, while release is reported through a future.
 */
package capture;

public interface CaptureSessionControl {
    void shutdown();

    listenable.ListenableResult releaseAsync();
}
