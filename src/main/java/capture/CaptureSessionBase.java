package capture;

/** STAND-IN for the camera device's capture session: it records that it was shut down and released. */
public class CaptureSessionBase implements CaptureSessionControl {
    public boolean shutDown;
    public boolean released;

    @Override
    public void shutdown() {
        this.shutDown = true;
    }

    @Override
    public listenable.ListenableResult releaseAsync() {
        this.released = true;
        return futures.SettledFuture.EMPTY;
    }
}
