/*
 * Declares the empty Holder interface, which has no members.
 */
package holder;

public interface Holder {
}
