/*
 * Empty marker interface; the registry test keys factories with its Class object.
 */
package primitives;

public interface PrimitiveType {
}
