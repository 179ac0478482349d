/*
 * Interface that exposes a single integer tag through tag().
 */
package util;

public interface ProtoField {
    int tag();
}
