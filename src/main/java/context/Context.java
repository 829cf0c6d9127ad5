/*
 * Declares the empty Context interface, which has no members.
 */
package context;

public interface Context {
}
