/*
 * Declares the empty Element interface, which has no members.
 */
package element;

public interface Element {
}
