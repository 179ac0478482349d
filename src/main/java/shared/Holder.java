/*
 * Mutable box for one value, which callers can swap at any time.
 */
package shared;

public final class Holder {
    public Object value;
}
