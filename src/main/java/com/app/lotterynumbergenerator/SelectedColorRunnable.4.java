package com.app.lotterynumbergenerator;

import android.graphics.Color;
import android.graphics.PorterDuff;

/**
 * Applies the orange highlight to the listener's button on versions before Q, after a delay.
 */
class SelectedColorRunnable implements Runnable{

    final NumberClickListener listener;

    SelectedColorRunnable(NumberClickListener l)
    {
        listener = l;
    }

    @Override
    public void run() {
        listener.outer.numberButtons[listener.number].getBackground().setColorFilter(Color.parseColor("#ff9800"), PorterDuff.Mode.MULTIPLY);
    }

}
