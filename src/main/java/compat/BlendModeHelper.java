package compat;

public class BlendModeHelper {

    // Called before a BlendModeColorFilter is made; nothing needs preparing, so it does nothing.
    public static void prepare() {
    }
}
