/*
 * Returns a new plain Object on each call to create.
 */
package factory;

public class Factory {

    public static Object create() {
        return new Object();
    }
}
