package com.app.lotterynumbergenerator;

import android.graphics.PorterDuff;

/**
 * Applies the default filter to the listener's button on versions before Q, after a delay.
 */
class ResetColorRunnable implements Runnable{
    final NumberClickListener listener;

    ResetColorRunnable(NumberClickListener l)
    {
        listener = l;
    }

    @Override
    public void run() {
        listener.outer.numberButtons[listener.number].getBackground().setColorFilter(android.R.drawable.btn_default, PorterDuff.Mode.MULTIPLY);
    }
}
