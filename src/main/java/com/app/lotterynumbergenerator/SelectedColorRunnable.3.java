package com.app.lotterynumbergenerator;

import android.graphics.Color;
import android.graphics.PorterDuff;

/**
 * Pre-Q path that applies the orange filter to the listener's cell, reading the button when it
 * runs.
 */
class SelectedColorRunnable implements Runnable {
    final NumberClickListener listener;
    SelectedColorRunnable(NumberClickListener clickListener) {
        listener = clickListener;
    }
    public void run() {
        listener.outer.gridButtons[listener.index].getBackground()
                .setColorFilter(Color.parseColor("#FF9800"),
                        PorterDuff.Mode.MULTIPLY
        );
    }
}
