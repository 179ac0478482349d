/*
 * Checked exception with no message or state of its own.
 */
package app.livetask;

public final class RequestCancelledException extends Exception {
}
