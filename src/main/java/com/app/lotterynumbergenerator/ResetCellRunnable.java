package com.app.lotterynumbergenerator;

import android.graphics.PorterDuff;

/**
 * Restores the default tint for API levels below 29 after deselection.
 */
class ResetCellRunnable implements Runnable{
    private final NumberClickListener listener;


    ResetCellRunnable(NumberClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.numberButtons[listener.index].getBackground().setColorFilter(android.R.drawable.btn_default, PorterDuff.Mode.MULTIPLY);
    }
}
