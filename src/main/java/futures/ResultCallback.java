/*
 * Receives either the value of a finished future or its failure.
 */
package futures;

public interface ResultCallback {
    void onComplete(Object result);

    void onFailure(Throwable throwable);
}
