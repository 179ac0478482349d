package completion;

public interface FutureResolver {
    // The returned label shows in the future's toString.
    Object startTask(FutureCompleter completer);
}
