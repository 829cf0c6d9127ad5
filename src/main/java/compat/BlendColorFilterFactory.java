package compat;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public class BlendColorFilterFactory {

    public static BlendModeColorFilter create(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
