/*
 * Immutable ProtoField whose tag is fixed at construction.
 */
package util;

public final class ProtoTag implements ProtoField {
    private final int tag;

    public ProtoTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return this.tag;
    }
}
