package compat;

public class BlendInit {

    // Called before a BlendModeColorFilter is made; nothing needs setting up, so it does nothing.
    public static void init() {
    }
}
