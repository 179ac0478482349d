/*
 * Mutable one-value holder; accept replaces the value, so the last value accepted wins.
 */
package app.livetask;

public final class ValueHolder implements functional.ResultConsumer {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public void accept(Object value) {
        this.value = value;
    }
}
