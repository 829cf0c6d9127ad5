/*
 * Implements Settings by storing five values of any type in final fields, each set once by the
 * constructor.
 */
package app.render;

public class SettingsImpl implements Settings {

    private final Object first, second, third, fourth, fifth;

    public SettingsImpl(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
