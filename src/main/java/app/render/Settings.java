/*
 * Declares the empty Settings interface that SettingsImpl implements.
 */
package app.render;

public interface Settings {
}
