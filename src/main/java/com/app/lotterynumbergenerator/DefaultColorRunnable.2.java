package com.app.lotterynumbergenerator;

import android.graphics.PorterDuff;

/**
 * Pre-Q path that applies the reset filter to the listener's cell when it runs.
 */
class DefaultColorRunnable implements Runnable {
    final NumberClickListener listener;
    DefaultColorRunnable(NumberClickListener clickListener) {
        listener = clickListener;
    }
    public void run() {
        listener.outer.gridButtons[listener.index].getBackground()
                .setColorFilter(android.R.drawable.btn_default,
                PorterDuff.Mode.MULTIPLY
        );
    }
}
