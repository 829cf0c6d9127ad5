/*
 * Gives every caller one shared Settings object through a static getter.
 */
package app.render;

import factory.Factory;

public abstract class Defaults {

    /**
     * Built once when the class loads, so each getSettings call returns this same object.
     */
    private static final Settings settings = new SettingsImpl(Factory.create(), Factory.create(), Factory.create(), Factory.create(), Factory.create());

    public static final Settings getSettings() {
        return settings;
    }
}
